// Stand-in for Lottie's Utils.dpScale (minified s2.g_2): the screen density.
package s2;

import android.content.res.Resources;

public final class g_2 {
    public static float c() { return Resources.getSystem().getDisplayMetrics().density; }
}
