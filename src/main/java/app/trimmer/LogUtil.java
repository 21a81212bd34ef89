package app.trimmer;

import android.util.Log;

/**
 * Debug logging for the trimmer.
 */
public final class LogUtil {
    /**
     * The class holds only static helpers, so it cannot be instantiated.
     */
    private LogUtil() {
    }

    public static void debug(String message) {
        // Every trimmer line is logged under the tag "VideoTrimmer".
        Log.d("VideoTrimmer", message);
    }
}
