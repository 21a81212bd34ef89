// Stand-in for Google Mobile Ads' app-open ad manager (minified u5.l0_2): "loads" on the main looper.
package u5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.nf;

import m5.LoadAdError;

public final class l0_2 {
    private final Context context;
    private final String unitId;
    private nf listener;

    public l0_2(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void O1(nf listener) throws RemoteException {
        this.listener = listener;
    }

    /** Loads: gives a new app-open ad (or the error) to the callback held in the listener. */
    public void Q0(l2_2 request) throws RemoteException {
        final nf target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            LoadAdError error = LoadAdError.forRequest(context, unitId);
            if (error != null) {
                target.a.c(error);
            } else {
                target.a.e(new o5.a_2());
            }
        });
    }
}
