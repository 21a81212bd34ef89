// Stand-in for Lottie's JsonDataException (minified r2.b_2).
package r2;

public class b_2 extends Exception {
    public b_2(Throwable cause) { super(cause); }
}
