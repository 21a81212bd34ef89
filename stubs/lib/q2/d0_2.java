// Stand-in for Lottie's ValueParser (minified q2.d0_2): one value from the reader, scaled.
package q2;

public interface d0_2 {
    Object e(r2.c_2 reader, float scale) throws r2.b_2;
}
