// Stand-in for Google Mobile Ads' zzs utils (minified w5.m1_2): starts an activity.
package w5;

import android.content.Context;
import android.content.Intent;

public class m1_2 {
    public static void l(Context context, Intent intent) { context.startActivity(intent); }
}
