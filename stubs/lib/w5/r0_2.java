// Stand-in for a Google Mobile Ads internal primitive (minified w5.r0_2) on a gia.p42 key.
package w5;

import com.google.android.gms.internal.ads.p42;

public final class r0_2 {
    public r0_2(p42 key) {}
}
