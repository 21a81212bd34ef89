/*
 * Writes one debug line when MobileAds initialisation completes, reporting whether its status is
 * ready.
 */
package advert;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Logs the end of MobileAds initialisation (Ads.getInstance).
 */
public final class InitializationListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.d("adsInit", "MobileAds initialized: " + status.isReady());
    }
}
