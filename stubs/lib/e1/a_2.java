// Stand-in for ExoPlayer's Util (minified package e1): the SDK level.
package e1;

import android.os.Build;

public final class a_2 {
    public static final int a = Build.VERSION.SDK_INT;
}
