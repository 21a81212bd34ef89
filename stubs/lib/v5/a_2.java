// Stand-in for Google Mobile Ads' ad launcher (minified v5.a_2): starts the launch info's intent.
package v5;

import android.content.Context;

public class a_2 {
    /** False when there is nothing to launch; the target hears of a launched intent. */
    public static boolean b(Context context, g_2 info, Object listener, x_2 target) {
        if (info == null || info.intent == null) return false;
        context.startActivity(info.intent);
        if (target != null) target.a();
        return true;
    }
}
