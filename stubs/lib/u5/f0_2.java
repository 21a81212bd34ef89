// Stand-in for Google Mobile Ads' ad-loader delegate (minified u5.f0_2): keeps the native ad options.
package u5;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.pm;

public final class f0_2 {
    public pm nativeAdOptions;

    public void F1(pm options) throws RemoteException {
        this.nativeAdOptions = options;
    }
}
