/*
 * Drives MainActivity's splash ad area from native ad events, reaching its views through
 * splashAdViews with safe calls, so a null holder or view skips that step. On load the placeholder
 * goes away and the container is refilled with native_ads_splash, populated by
 * NativeAds.populateAdView. On failure, or on an offline request, both views turn invisible.
 */
package ads.ui

import android.annotation.SuppressLint
import android.view.View
import advert.NativeAds
import b6.NativeAd
import callback.NativeAdCallback
import com.google.android.gms.ads.nativead.NativeAdView
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.MainActivity
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R
import m5.LoadAdError

class SplashAdListener(private val activity: MainActivity) : NativeAdCallback {
    override fun onAdOpened() {

    }

    override fun onAdLoadError(adError: LoadAdError) {

    }

    @SuppressLint("InflateParams")
    override fun onAdLoaded(nativeAd: NativeAd) {
        // Show the ad container and hide the placeholder

        activity.splashAdViews?.adContainer?.visibility = View.VISIBLE
        activity.splashAdViews?.placeholderView?.visibility = View.GONE

        // Create and populate the NativeAdView
        val adView = activity.layoutInflater.inflate(R.layout.native_ads_splash, null) as NativeAdView
        NativeAds.populateAdView(nativeAd, adView)

        // Clear any existing ads and add the new ad view
        activity.splashAdViews?.adContainer?.removeAllViews()
        activity.splashAdViews?.adContainer?.addView(adView)
    }

    override fun onAdImpression(nativeAd: NativeAd) {

    }

    override fun hideAdViews() {
        // INVISIBLE rather than GONE, so the space stays reserved and the splash layout keeps its
        // shape.
        activity.splashAdViews?.placeholderView?.visibility = View.INVISIBLE
        activity.splashAdViews?.adContainer?.visibility = View.INVISIBLE
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        hideAdViews()
    }
}
