/*
 * Loads native ads for two independent slots and delivers them to a NativeAdCallback;
 * populateAdView then binds a loaded ad into a NativeAdView layout. Each slot has its own static
 * in-flight flag, cached ad and reuse counter. A load checks the network, then purchase state and
 * the enabled flag, then whether a load is already running, and may hand back the cached ad once
 * before fetching again. The loader's ad handler caches the new ad and calls onAdLoaded, while the
 * AdListener clears the flag on every event and drops the cache on impression.
 */
package advert

import android.app.Activity
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import b6.NativeAd
import b6.c_2
import callback.NativeAdCallback
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.k30
import com.google.android.gms.internal.ads.pm
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R
import m5.AdListener
import m5.AdLoader
import m5.AdRequest
import m5.LoadAdError
import m5.VideoOptions
import purchase.PurchaseChecker
import u5.t3_2

class NativeAds {

    companion object {
        /**
         * Blocks a new request for the first slot while one is in flight; the ad handler and every
         * AdListener event set it back to false.
         */
        var loadingFirst = false
        /**
         * The last ad loaded for the first slot, kept until onAdImpression sets it back to null.
         */
        var firstAd: NativeAd? = null
        var loadingSecond = false
        var secondAd: NativeAd? = null

        /**
         * Allows one cached hand-back per fetch. Example: call one fetches with count 0, call two
         * reuses the cached ad and sets count 1, and call three resets it to 0 and fetches again,
         * unless an impression has already cleared the cached ad.
         */
        var reuseCount = 0
        var reuseCountSecond = 0

        /**
         * Backs Ads.getNativeAds; the load methods are static and use neither field.
         */
        var instance: NativeAds? = null

        val sharedInstance = NativeAds()

        @JvmStatic fun loadNativeAd(
            activity: Activity,
            nativeAdsEnabled: Boolean,
            nativeAdId: String,
            callback: NativeAdCallback,
        ) {


            PurchaseChecker(activity)
            Log.d("native_log", "validate " + !PurchaseChecker.isPurchased(activity) + "    " + nativeAdsEnabled)
            // The network is checked before purchase state, so an offline user who has purchased
            // also gets hideAdViews.
            if (!Ads.isNetworkAvailable(activity)) {
                // With no network, the first slot hides its views through hideAdViews, as the
                // second slot does.
                callback.hideAdViews()
                return
            }

            PurchaseChecker(activity)
            // False when the user has purchased or the caller passed nativeAdsEnabled as false.
            val canLoadNative = !PurchaseChecker.isPurchased(activity) && nativeAdsEnabled
            if (!canLoadNative) {
                // PrivacyAdListener and SplashAdListener do nothing in onAdOpened, so on this path
                // their views keep their current visibility.
                callback.onAdOpened()
                return
            }

            // A call made while a load is running returns without touching its callback; only the
            // callback captured by the running load receives the result.
            if (loadingFirst) {
                Log.d("native_log", "Already loading Ad")
                return
            }

            // Cached-ad path: a cached ad goes through onAdLoaded, as in the second slot, so the
            // caller shows it.
            if (firstAd != null && reuseCount == 0) {
                // The counter is raised before delivery, so the next call fetches instead of
                // reusing the same ad again.
                reuseCount++
                callback.onAdLoaded(firstAd!!)
                Log.d("native_log", " Native  Having loaded Ad")
                return
            }

            // Reaching here means there is no cached ad or it was already reused once; the flag is
            // set before the request goes out, so calls made in the meantime stop at the check
            // above.
            reuseCount = 0
            loadingFirst = true

            val builder = AdLoader.Builder(activity, nativeAdId)
            // The handler captures this call's callback, so the ad goes to whoever started the
            // load; it also caches the ad for one later reuse.
            builder.forNativeAd {
                firstAd = it
                loadingFirst = false
                callback.onAdLoaded(it)
            }

            // Native ad options are handed straight to the loader's delegate
            val videoOptionsBuilder = VideoOptions.Builder()
            videoOptionsBuilder.a = true
            val videoOptions = VideoOptions(videoOptionsBuilder)
            // A RemoteException here is only logged, and the load still goes ahead.
            try {
                builder.b.F1(pm(4, false, -1, false, 1, t3_2(videoOptions), false, 0, 0, false))
            } catch (e: RemoteException) {
                k30.h("Failed to specify native ad options", e)
            }

            builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Failures reach the callback as onAdFailedToLoad, which hides the ad views,
                    // as in the second slot.
                    callback.onAdFailedToLoad(adError)
                    FullScreenAds.logEvent("native_log", "failed",nativeAdId)
                    c_2.i("nativeAdsError", "AD Error Native 2nd: ${adError.message}")
                    Log.d("native_log", "failed native Ad  ${adError.message}")
                    loadingFirst = false
                }

                override fun onAdClicked() {
                    Log.d("native_log", "onAdClicked native Ad")
                    FullScreenAds.logEvent("native_log", "clicked",nativeAdId)
                    loadingFirst = false
                }

                override fun onAdImpression() {
                    // An impression consumes the cached ad, so the next call fetches a fresh one
                    // instead of handing back an ad already shown.
                    firstAd = null
                    loadingFirst = false
                    Log.d("native_log", "onAdImpression native Ad")
                }

                override fun onAdLoaded() {
                    // Here the listener only clears the flag and logs; delivery to the callback
                    // happens in the forNativeAd handler.
                    loadingFirst = false
                    FullScreenAds.logEvent("native_log", "loaded",nativeAdId)
                    Log.d("native_log", "onAdLoaded native Ad")
                }
            })

            val adLoader = builder.build()
            // The request is asynchronous: this method returns at once and the results arrive
            // later through the handler and listener above.
            adLoader.loadAd(AdRequest.Builder().build())
        }

        /**
         * Same flow as loadNativeAd, with its own flag, cache and counter, so both slots can load
         * at once. It differs in reporting a purchased user or a disabled flag through
         * hideAdViews, and in its log and event labels.
         */
        @JvmStatic fun loadNativeAdSecond(
            activity: Activity,
            nativeAdsEnabled: Boolean,
            nativeAdId: String,
            callback: NativeAdCallback,
        ) {


            PurchaseChecker(activity)
            Log.d("native_log", "validate 2nd " + !PurchaseChecker.isPurchased(activity) + "    " + nativeAdsEnabled)

            if (!Ads.isNetworkAvailable(activity)) {
                callback.hideAdViews()
                return
            }

            PurchaseChecker(activity)
            val canLoadNative = !PurchaseChecker.isPurchased(activity) && nativeAdsEnabled
            if (!canLoadNative) {
                callback.hideAdViews()
                return
            }

            // Mirrors loadNativeAd.
            if (loadingSecond) {
                Log.d("native_log", "Already loading Ad 2nd")
                return
            }

            // secondAd and reuseCountSecond follow the same one-reuse cycle as the first slot.
            if (secondAd != null && reuseCountSecond == 0) {
                reuseCountSecond++
                callback.onAdLoaded(secondAd!!)
                Log.d("native_log", "   Having loaded Ad 2nd")
                return
            }

            reuseCountSecond = 0
            loadingSecond = true

            val builder = AdLoader.Builder(activity, nativeAdId)
            builder.forNativeAd {
                secondAd = it
                loadingSecond = false
                callback.onAdLoaded(it)
            }

            // Native ad options are handed straight to the loader's delegate
            val videoOptionsBuilder = VideoOptions.Builder()
            videoOptionsBuilder.a = true
            val videoOptions = VideoOptions(videoOptionsBuilder)
            try {
                builder.b.F1(pm(4, false, -1, false, 1, t3_2(videoOptions), false, 0, 0, false))
            } catch (e: RemoteException) {
                k30.h("Failed to specify native ad options", e)
            }

            builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    callback.onAdFailedToLoad(adError)
                    FullScreenAds.logEvent("native_log", "failed 2nd",nativeAdId)
                    c_2.i("nativePrivacyAdsError", "AD Error Native 2nd: ${adError.message}")
                    Log.d("native_log", "failed native Ad 2nd  ${adError.message}")
                    loadingSecond = false
                }

                override fun onAdClicked() {
                    Log.d("native_log", "onAdClicked native Ad 2nd")
                    FullScreenAds.logEvent("native_log", "clicked 2nd",nativeAdId)
                    loadingSecond = false
                }

                override fun onAdImpression() {
                    // As in the first slot, an impression drops the cached ad, so the next call
                    // fetches a new one.
                    secondAd = null
                    loadingSecond = false
                    Log.d("native_log", "onAdImpression native Ad 2nd")
                }

                override fun onAdLoaded() {
                    loadingSecond = false
                    FullScreenAds.logEvent("native_log", "loaded 2nd",nativeAdId)
                    // forNativeAd has already handed the ad to the callback, as in the first slot.
                    Log.d("native_log", "onAdLoaded native Ad 2nd")
                }
            })

            val adLoader = builder.build()
            adLoader.loadAd(AdRequest.Builder().build())
        }

        /**
         * Registers the headline, body, call-to-action and icon views with the NativeAdView, fills
         * them from the ad, then attaches the ad. The layout must hold these four ids, with a
         * TextView headline and body, a Button call-to-action and an ImageFilterView icon, or the
         * casts throw.
         */
        @JvmStatic fun populateAdView(nativeAd: NativeAd, adView: NativeAdView) {
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)

            (adView.headlineView as TextView).text = nativeAd.d()

            // A null body or call-to-action becomes INVISIBLE and keeps its space, while a null
            // icon becomes GONE and frees its space.
            if (nativeAd.b() == null) {
                adView.bodyView?.visibility = View.INVISIBLE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.b()
            }

            if (nativeAd.c() == null) {
                adView.callToActionView?.visibility = View.INVISIBLE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as Button).text = nativeAd.c()
            }

            if (nativeAd.e() == null) {
                adView.iconView?.visibility = View.GONE
            } else {
                (adView.iconView as ImageFilterView).setImageDrawable(nativeAd.e()?.b)
                adView.iconView?.visibility = View.VISIBLE
            }

            // Called last, so every asset view is registered and filled before the ad is attached
            // to the view.
            adView.setNativeAd(nativeAd)
        }
    }
}
