// Stand-in for Glide's RequestOptions (minified package u3): option values.
package u3;

import java.util.HashMap;
import java.util.Map;

public class e {
    public final Map<Object, Object> values = new HashMap<>();

    /** set(option, value) */
    public e m(Object option, Object value) {
        values.put(option, value);
        return this;
    }
}
