// Stand-in for kotlin.jvm.functions.Function1 (minified name as the code calls it).
package va;

public interface l_2<P, R> {
    R b(P p);
}
