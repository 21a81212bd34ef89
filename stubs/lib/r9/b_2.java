// Stand-in for Gson's JsonWriter (minified package r9): the real JsonWriter with its flags as fields.
package r9;

import com.google.gson.stream.JsonWriter;

import java.io.Writer;

public final class b_2 extends JsonWriter {
    /** HTML-safe, lenient and serialize-nulls, applied when Gson writes. */
    public boolean u, t, w;

    public b_2(Writer out) {
        super(out);
    }
}
