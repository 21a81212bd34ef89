// Stand-in for Google Mobile Ads' request parcel factory (minified u5.d4_2).
package u5;

import android.content.Context;

public final class d4_2 {
    public static l2_2 a(Context context, l2_2 request) {
        return request;
    }
}
