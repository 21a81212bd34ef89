// Stand-in for ExoPlayer's Util.SDK_INT (renamed package).
package util;

import android.os.Build;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
