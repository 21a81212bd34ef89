// Stand-in for Lottie's JsonUtf8Reader (minified r2.d_2).
package r2;

import java.io.Reader;

public class d_2 extends c_2 {
    public d_2(Reader in) { super(in); }
}
