// Stand-in for kotlin.coroutines' CoroutineStackFrame (minified names): c() is the caller frame.
package ra;

public interface d_2 {
    d_2 c();
}
