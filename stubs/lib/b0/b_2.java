// Stand-in for androidx.core's ActivityCompat (minified names as the code calls them); hands on to androidx.core.
package b0;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class b_2 {
    // requestPermissions
    public static void c(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
