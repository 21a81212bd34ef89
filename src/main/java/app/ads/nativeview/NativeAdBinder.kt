/*
 * Renders a native ad into the host dialog's ad slot in response to ad-loading callbacks. A
 * successful load inflates a dedicated layout, registers its asset views, fills them from the ad's
 * fields, and swaps that view into the container while hiding the placeholder. Failures and
 * hideAdViews hide both the placeholder and the container. Every access goes through host.binding
 * with safe calls, so a callback that arrives while the binding is null changes nothing.
 */
package app.ads.nativeview

import callback.NativeAdCallback
import android.annotation.SuppressLint
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import b6.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R
import m5.LoadAdError

class NativeAdBinder(val host: ProcessingDialog) : NativeAdCallback {

    override fun onAdOpened() {}

    /**
     * INVISIBLE rather than GONE keeps both slots' layout space, so the surrounding views don't
     * shift.
     */
    override fun onAdFailedToLoad(error: LoadAdError?) {
        host.binding?.placeholder?.visibility = View.INVISIBLE
        host.binding?.adContainer?.visibility = View.INVISIBLE
    }

    override fun onAdImpression(ad: NativeAd?) {}

    override fun onAdLoadError(error: LoadAdError?) {}

    @SuppressLint("InflateParams")
    override fun onAdLoaded(ad: NativeAd?) {
        host.binding?.adContainer?.visibility = View.VISIBLE
        host.binding?.placeholder?.visibility = View.GONE
        // Inflated without a parent; it is attached to the container only at the end, after all
        // assets are bound.
        val adView = host.layoutInflater.inflate(R.layout.native_ads_processing_dialog, null) as NativeAdView
        ad!!
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        (adView.headlineView as TextView).text = ad.d()
        (adView.mediaView)?.mediaContent = ad.f()!!
        if (ad.b() == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = ad.b()
        }
        if (ad.c() == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = ad.c()
        }
        // Unlike the body and call-to-action, a missing icon uses GONE, so its space collapses.
        if (ad.e() == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageFilterView).setImageDrawable(ad.e()?.b)
            adView.iconView?.visibility = View.VISIBLE
        }
        adView.setNativeAd(ad)
        // Clearing first means a repeat load replaces the previous ad instead of stacking a second
        // one.
        host.binding?.adContainer?.removeAllViews()
        host.binding?.adContainer?.addView(adView)
    }

    override fun hideAdViews() {
        host.binding?.placeholder?.visibility = View.INVISIBLE
        host.binding?.adContainer?.visibility = View.INVISIBLE
    }
}
