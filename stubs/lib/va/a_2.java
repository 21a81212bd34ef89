// Stand-in for kotlin.jvm.functions.Function0 (minified name as the code calls it).
package va;

public interface a_2<R> {
    R c();
}
