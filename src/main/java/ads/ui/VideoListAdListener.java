/*
 * Reacts to native ad events for the video list screen by switching between the loading view and
 * the ad container. A failure or a hide request collapses both views, and a loaded ad is inflated
 * into a fresh view and shown. The remaining events do nothing.
 */
package ads.ui;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoListActivity;

import advert.NativeAds;
import callback.NativeAdCallback;

public final class VideoListAdListener implements NativeAdCallback {

    public final VideoListActivity activity;

    public VideoListAdListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hideAdViews() {
        this.activity.nativeAdContainer.setVisibility(View.GONE);
        this.activity.adLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad(m5.LoadAdError error) {
        this.activity.nativeAdContainer.setVisibility(View.GONE);
        this.activity.adLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void onAdOpened() {}

    @Override
    public void onAdLoadError(m5.LoadAdError error) {}

    @Override
    public void onAdLoaded(b6.NativeAd nativeAd) {
        // Inflated without a parent because it is attached to the container below.
        NativeAdView nativeAdView = (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.native_ads_privacy,
                null);
        // With a null ad, the empty layout is still shown.
        if (nativeAd != null) {
            NativeAds.populateAdView(nativeAd, nativeAdView);
        }
        this.activity.nativeAdContainer.setVisibility(View.VISIBLE);
        this.activity.adLoadingView.setVisibility(View.GONE);
        // Clearing first means each load replaces the previous ad view instead of stacking on it.
        this.activity.nativeAdContainer.removeAllViews();
        this.activity.nativeAdContainer.addView(nativeAdView);
    }

    @Override
    public void onAdImpression(b6.NativeAd nativeAd) {}
}
