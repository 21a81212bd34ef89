// Stand-in for androidx.core's ContextCompat (minified package c0).
package c0;

import android.content.Context;

public final class ContextHelper {
    private ContextHelper() {
    }

    public static final class ColorResolver {
        private ColorResolver() {
        }

        public static int getColor(Context context, int id) {
            return context.getColor(id);
        }
    }
}
