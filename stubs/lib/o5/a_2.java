// Stand-in for Google Mobile Ads' AppOpenAd (minified o5.a_2): "shows" by posting its callbacks.
package o5;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;

public class a_2 {
    private FullScreenContentCallback callback;

    /** Load callback: c = failed, e = loaded (the ad). */
    public abstract static class a_3 {
        public void c(m5.LoadAdError error) {
        }

        public void e(Object ad) {
        }
    }

    public void c(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows: "shown", then "dismissed", each posted to the main looper, to the callback set by then. */
    public void d(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
        });
        // Dismissed follows at once; a real ad waits for the user.
        handler.post(() -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
