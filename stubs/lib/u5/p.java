// Stand-in for Google Mobile Ads' client registry (minified u5.p).
package u5;

public final class p {
    public static final p f = new p();

    public final n b = new n();
}
