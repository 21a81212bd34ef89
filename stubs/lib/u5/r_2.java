// Stand-in for Google Mobile Ads' flag reader (minified u5.r_2).
package u5;

import com.google.android.gms.internal.ads.tj;

public final class r_2 {
    public static final r_2 d = new r_2();

    public final Reader c = new Reader();

    public static final class Reader {
        public Object a(tj flag) {
            return flag.a;
        }
    }
}
