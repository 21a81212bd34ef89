// Stand-in for Google Mobile Ads' ad manager factory (minified u5.g_2).
package u5;

import android.content.Context;

import com.google.android.gms.internal.ads.bu;

public final class g_2 {
    private final String unitId;

    public g_2(n clientApi, Context context, e4_2 adSize, String unitId, bu adapterCreator) {
        this.unitId = unitId;
    }

    public Object d(Context context, boolean remote) {
        return new l0_2(context, unitId);
    }
}
