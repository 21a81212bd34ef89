// Stand-in for R8's enum-ordinal helper (minified package s).
package s;

public final class h_2 {
    private h_2() {
    }

    /** The ordinal of an enum stored 1-based. */
    public static int b(int x) {
        return x - 1;
    }
}
