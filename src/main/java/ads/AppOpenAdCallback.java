package ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.advert.AdOpenApp;

/**
 * Full-screen callback of the app-open ad: marks it showing, and once it is gone drops it and
 * loads the next one.
 */
public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final AdOpenApp app;

    public AppOpenAdCallback(AdOpenApp app) {
        this.app = app;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // isShowing is static, so it is shared with every AdOpenApp instance.
        AdOpenApp.isShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The shown ad is dropped before the next load, so it is never offered twice.
        app.appOpenAd = null;
        AdOpenApp.isShowing = false;
        app.loadAd();
    }

    /**
     * A failure to show is handled like a dismissal, so later ads are not blocked.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(m5.LoadAdError error) {
        app.appOpenAd = null;
        AdOpenApp.isShowing = false;
        app.loadAd();
    }
}
