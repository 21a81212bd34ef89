/*
 * Shares one static activity reference for permission dialogs and declares a granted-permission
 * callback.
 */
package permissions;

import android.annotation.SuppressLint;
import android.app.Activity;

@SuppressLint({"StaticFieldLeak"})
public final class ActivityHolder {

    public static Activity currentActivity;

    public interface PermissionGrantedCallback {
        void onGranted();
    }
}
