// Stand-in for kotlin.coroutines' CoroutineContext (minified names): element lookup by key.
package pa;

public interface f_2 {
    Object b(Object key);
}
