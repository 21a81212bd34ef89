package advert;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;

import callbacks.AdCallback;
import m5.AdRequest;
import purchase.PurchaseChecker;

/**
 * Loads and shows an interstitial, then lets the caller go on through exactly one of
 * listener.onAdWatched (shown and closed), onNoAd (no ad) or onAdFailedToShow (failed to show).
 */
public final class InterstitialAdHelper {
    // Cleared while an interstitial is on screen, so AdOpenApp shows no app-open ad over it.
    public static boolean appOpenAllowed = true;

    /**
     * unitId must not be null because isEmpty is called on it.
     */
    public static void showInterstitial(final Activity activity, final InterstitialContinuation listener,
            final AdCallback adCallback, String unitId, boolean enabled) {
        // When ads are off or bought, no request is made; adCallback hears onAdFailed, then
        // listener hears onNoAd.
        if (!enabled || PurchaseChecker.isPurchased(activity)) {
            adCallback.onAdFailed();
            listener.onNoAd();
            return;
        }
        // An empty unit id means the app's default interstitial unit.
        final String adUnitId = unitId.isEmpty() ? activity.getString(R.string.ad_interstitial) : unitId;
        // The ad is shown as soon as it loads, so a slow load appears over whatever the activity
        // is showing by then.
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAd.LoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                FullScreenAds.logEvent("interstitial_log", "loaded", adUnitId);
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Every ending (dismissal or failure to show) sets this back to true.
                        appOpenAllowed = false;
                        adCallback.onAdShown();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        appOpenAllowed = true;
                        // adCallback is told before the continuation runs, on every path.
                        adCallback.onAdClosed();
                        listener.onAdWatched();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(m5.LoadAdError error) {
                        appOpenAllowed = true;
                        adCallback.onAdFailed();
                        listener.onAdFailedToShow();
                    }
                });
                ad.show(activity);
            }

            @Override
            public void onAdFailedToLoad(m5.LoadAdError error) {
                // A load failure counts as no ad, so the continuation gets onNoAd rather than
                // onAdFailedToShow.
                FullScreenAds.logEvent("interstitial_log", "failed " + error.getMessage(), adUnitId);
                adCallback.onAdFailed();
                listener.onNoAd();
            }
        });
    }
}
