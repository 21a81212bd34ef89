// Stand-in for Google Mobile Ads' ad size parcel (minified u5.e4_2).
package u5;

public final class e4_2 {
    /** The app-open size. */
    public static e4_2 u() {
        return new e4_2();
    }
}
