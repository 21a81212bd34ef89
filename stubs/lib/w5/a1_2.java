// Stand-in for Google Mobile Ads' zze logger (minified w5.a1_2): log only.
package w5;

import android.util.Log;

public final class a1_2 {
    public static void k(String message) { Log.i("Ads", message); }
}
