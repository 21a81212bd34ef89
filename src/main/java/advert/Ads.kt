/*
 * Keeps app-wide ad switches and the lazily assigned ad singletons. getInstance starts the mobile
 * ads SDK and registers test device ids, but only on its first call. getNativeAds and
 * getFullScreenAds return the shared NativeAds and FullScreenAds objects. isNetworkAvailable is
 * the connectivity check NativeAds runs before each load, and Ads itself never reads the switches.
 */
package advert

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import com.google.android.gms.ads.MobileAds
import m5.RequestConfiguration

class Ads {
    companion object {

        /**
         * Each switch starts true and, through JvmField, is a mutable static field to Java
         * callers.
         */
        @JvmField var bannerAdsEnabled = true

        @JvmField var appOpenAdsEnabled = true

        @JvmField var interstitialAdsEnabled = true

        @JvmField var fullScreenAdsEnabled = true

        @JvmField var nativeAdsEnabled = true

        @JvmField var rewardedAdsEnabled = true

        @JvmField var splashAdsEnabled = true

        @JvmField var exitAdsEnabled = true

        @JvmField var backAdsEnabled = true

        @JvmField var loadingAdsEnabled = true

        @JvmField var resumeAdsEnabled = true

        @JvmField var nativeExitAdsEnabled = true






        /**
         * A non-null value tells getInstance that SDK setup has already been attempted.
         */
        var instance: Ads? = null

        val sharedInstance = Ads()

        /**
         * instance is assigned before the try, so a failed initialize is only printed and later
         * calls do not retry it.
         */
        @JvmStatic fun getInstance(activity: Activity): Ads {
            instance ?: run {
                instance = sharedInstance
                try {
                    MobileAds.initialize(activity.applicationContext, InitializationListener())
                    val testDeviceIds = listOf("CF38DC2EC4D296B888F55D885CB0B089", "BC018DE658DB3C3D6284FEB802C70DE0","84F0FFFBBA5218C78EDDB9EB1180F4CE","BEEFCD9D67211F442DFA6B8C65E17BD8")
                    val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
                    // MobileAds.setRequestConfiguration applies globally, so these test ids cover
                    // every later ad request.
                    MobileAds.setRequestConfiguration(configuration)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Log.d("adsInit", "   " + "AdsClass")
            }
            return instance!!
        }


        /**
         * Both getters store the shared object on the first call and return it on every call; the
         * first call also adds a log line.
         */
        @JvmStatic fun getNativeAds(): NativeAds {
            NativeAds.instance ?: run {
                NativeAds.instance = NativeAds.sharedInstance
                Log.d("adsInit", "   " + "NativeClass")
            }
            return NativeAds.instance!!
        }

        @JvmStatic fun getFullScreenAds(): FullScreenAds {
            FullScreenAds.instance ?: run {
                FullScreenAds.instance = FullScreenAds.sharedInstance
                Log.d("adsInit", "   " + "FullScreenAdsClass")
            }
            return FullScreenAds.instance!!
        }


        /**
         * Returns true only if the active network has cellular, Wi-Fi or Ethernet transport on API
         * 29 and up, or if the active NetworkInfo reports connected below that. A null context, no
         * active network or any other transport gives false. It checks the link type, not that the
         * internet is reachable.
         */
        fun isNetworkAvailable(context: Context?): Boolean {
            if (context == null) return false
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (capabilities != null) {
                    when {
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                            return true
                        }
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                            return true
                        }
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                            return true
                        }
                    }
                }
            } else {
                @Suppress("DEPRECATION")
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    return true
                }
            }
            return false
        }


    }
}
