// Stand-in for Gson (minified package k9), handing the work on to the real Gson.
package k9;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.lang.reflect.Type;

public final class h_2 {
    public final Gson gson = new Gson();
    /** HTML-safe output, Gson's default. */
    public boolean f = true;

    /** toJson into the writer, with the writer's flags applied. */
    public void d(Object src, Type type, r9.b_2 writer) throws JsonIOException {
        writer.setHtmlSafe(writer.u);
        writer.setLenient(writer.t);
        writer.setSerializeNulls(writer.w);
        gson.toJson(src, type, writer);
    }
}
