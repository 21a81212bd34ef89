package advert;

import android.util.Log;

/**
 * Shared full-screen ad state, reached through Ads.getFullScreenAds(); logEvent only writes a log line.
 */
public final class FullScreenAds {
    public static FullScreenAds instance;
    /**
     * sharedInstance is created at class load; instance starts out null.
     */
    public static final FullScreenAds sharedInstance = new FullScreenAds();

    /**
     * Event and unit id are written as one debug line, separated by a space.
     */
    public static void logEvent(String tag, String event, String unitId) {
        Log.d(tag, event + " " + unitId);
    }
}
