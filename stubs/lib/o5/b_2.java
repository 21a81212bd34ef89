// Stand-in for Google Mobile Ads' background app-open load task (minified o5.b_2).
package o5;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.k30;
import com.google.android.gms.internal.ads.nf;

import u5.l0_2;

public final class b_2 implements Runnable {
    private final Context context;
    private final String unitId;
    private final m5.e request;
    private final a_2.a_3 callback;

    /**
     * The orientation is ignored here, while the SDK's load passes it on.
     */
    public b_2(Context context, String unitId, m5.e request, a_2.a_3 callback, int orientation) {
        this.context = context;
        this.unitId = unitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        l0_2 manager = new l0_2(context, unitId);
        try {
            manager.O1(new nf(callback, unitId));
            manager.Q0(request.a);
        } catch (RemoteException e) {
            k30.i("Could not load app open ad.", e);
        }
    }
}
