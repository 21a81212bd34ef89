/*
 * Callback that places a loaded native ad into FolderListActivity's adContainer. It inflates the
 * native_ads_home_screen layout, fills it through NativeAds.populateAdView and replaces any
 * earlier ad view. A failed load or a hideAdViews call hides both the container and adsLabel,
 * while impression, opened and load-error events are ignored.
 */
package ads.ui;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.FolderListActivity;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;

import callback.NativeAdCallback;
import advert.NativeAds;

public final class FolderAdListener implements NativeAdCallback {
    public final FolderListActivity activity;

    public FolderAdListener(FolderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(b6.NativeAd nativeAd) {
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ads_home_screen, null);
        // With a null ad the inflated layout is still added to the container, only left
        // unpopulated.
        if (nativeAd != null) {
            NativeAds.populateAdView(nativeAd, adView);
        }
        activity.adsLabel.setVisibility(View.GONE);
        activity.adContainer.setVisibility(View.VISIBLE);
        // Old children are cleared so each load leaves a single ad view in the container.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(adView);
    }

    @Override
    public void onAdFailedToLoad(m5.LoadAdError error) {
        activity.adContainer.setVisibility(View.GONE);
        activity.adsLabel.setVisibility(View.GONE);
    }

    @Override
    public void onAdImpression(b6.NativeAd ad) {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void hideAdViews() {
        activity.adContainer.setVisibility(View.GONE);
        activity.adsLabel.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoadError(m5.LoadAdError error) {
    }
}
