/*
 * Handles Dexter request errors by logging the error name and showing a short toast on the
 * activity given to the constructor.
 */
package permissions;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.PrivacyScreen;

public final class PermissionErrorListener implements PermissionRequestErrorListener {

    /**
     * Context for the toast, set once from the PrivacyScreen constructor argument.
     */
    public final Activity activity;

    @Override
    public final void onError(DexterError dexterError) {
        Log.d("TAG", "checkPermission: " + dexterError.name());
        Toast.makeText(this.activity, "Some error occurred. Please try again!", Toast.LENGTH_SHORT).show();
    }

    public PermissionErrorListener(PrivacyScreen screen) {
        this.activity = screen;
    }
}
