// Stand-in for Lottie's JsonReader (minified r2.c_2): hands on to android.util.JsonReader.
package r2;

import android.util.JsonReader;

import java.io.Reader;

public class c_2 {
    public final JsonReader reader;

    public c_2(Reader in) { reader = new JsonReader(in); }
}
