/*
 * Click handler on the privacy screen that requests every permission in
 * MainActivity.requiredPermissions through Dexter. Results go to a MultiplePermissionsHandler that
 * wraps a PrivacyPermissionCallback for this screen, and request errors go to a
 * PermissionErrorListener.
 */
package ads.ui;

import android.view.View;

import com.karumi.dexter.Dexter;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.MainActivity;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.PrivacyScreen.PrivacyPermissionCallback;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.PrivacyScreen;

import java.util.Arrays;

import permissions.ActivityHolder;
import permissions.MultiplePermissionsHandler;
import permissions.PermissionErrorListener;

public final class PrivacyPermissionListener implements View.OnClickListener {
    public final PrivacyScreen screen;

    public PrivacyPermissionListener(PrivacyScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View it) {

        String[] permissionArray = MainActivity.requiredPermissions;
        PrivacyPermissionCallback callback = new PrivacyPermissionCallback(screen);

        // The static ActivityHolder.currentActivity is set to this screen before check() starts
        // the request.
        ActivityHolder.currentActivity = screen;
        MultiplePermissionsHandler multipleListener = new MultiplePermissionsHandler(callback);
        PermissionErrorListener errorListener = new PermissionErrorListener(screen);

        // Arrays.copyOf hands Dexter a copy, so the shared static permission array itself is not
        // passed.
        Dexter.withContext(screen)
                .withPermissions(Arrays.copyOf(permissionArray, permissionArray.length))
                .withListener(multipleListener)
                .withErrorListener(errorListener)
                .check();
    }
}
