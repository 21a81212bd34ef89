// Stand-in for kotlin.Unit (minified name as the code calls it): the one "no value" object.
package na;

public final class g_2 {
    public static final g_2 a = new g_2();

    private g_2() {
    }
}
