/*
 * Switches PrivacyScreen's ad area between a placeholder and a native ad as load events arrive. A
 * load hides the placeholder, inflates native_ads_privacy, fills it through
 * NativeAds.populateAdView and replaces the container's contents. A failed load or an offline
 * request makes both views invisible. Each view is reached through privacyAdViews with safe calls,
 * so a null holder or view skips that step.
 */
package ads.ui

import android.annotation.SuppressLint
import android.view.View
import advert.NativeAds
import b6.NativeAd
import callback.NativeAdCallback
import com.google.android.gms.ads.nativead.NativeAdView
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.PrivacyScreen
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R
import m5.LoadAdError

@Suppress("ConvertSecondaryConstructorToPrimary")
class PrivacyAdListener(screen: PrivacyScreen) : NativeAdCallback {
    private val activity: PrivacyScreen

    init {
        this.activity = screen
    }

    override fun onAdOpened() {

    }

    override fun onAdLoadError(adError: LoadAdError) {

    }

    @SuppressLint("InflateParams")
    override fun onAdLoaded(nativeAd: NativeAd) {
        // Show the ad container and hide the placeholder

        activity.privacyAdViews?.adContainer?.visibility = View.VISIBLE
        activity.privacyAdViews?.placeholderView?.visibility = View.GONE

        // Create and populate the NativeAdView
        val adView = activity.layoutInflater.inflate(R.layout.native_ads_privacy, null) as NativeAdView
        NativeAds.populateAdView(nativeAd, adView)

        // Clear any existing ads and add the new ad view
        activity.privacyAdViews?.adContainer?.removeAllViews()
        activity.privacyAdViews?.adContainer?.addView(adView)
    }

    override fun onAdImpression(nativeAd: NativeAd) {

    }

    override fun hideAdViews() {
        // INVISIBLE keeps the space both views occupy, so the screen layout does not shift.
        activity.privacyAdViews?.placeholderView?.visibility = View.INVISIBLE
        activity.privacyAdViews?.adContainer?.visibility = View.INVISIBLE
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        hideAdViews()
    }
}
