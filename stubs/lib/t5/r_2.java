// Stand-in for Google Mobile Ads' zzt service holder (minified t5.r_2): A holds the launcher and the utils.
package t5;

public final class r_2 {
    public static final r_2 A = new r_2();
    public final v5.a_2 a = new v5.a_2();
    public final w5.m1_2 c = new w5.m1_2();
}
