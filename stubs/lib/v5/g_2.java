// Stand-in for Google Mobile Ads' AdLauncherIntentInfo (minified v5.g_2).
package v5;

import android.content.Intent;

public class g_2 {
    public Intent intent;
    public boolean y;
    public x_2 x;
}
