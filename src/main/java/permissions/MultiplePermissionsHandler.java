/*
 * Reacts to a Dexter multiple-permission check result. When every permission is granted it calls
 * the stored callback, and when any is permanently denied it shows a dialog offering to open app
 * settings or cancel. The dialog is built on ActivityHolder.currentActivity, so that field must be
 * set before the check completes. Rationale requests are answered by continuing the request
 * without explanation.
 */
package permissions;

import android.app.Activity;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.PrivacyScreen;

import java.util.List;

public final class MultiplePermissionsHandler implements MultiplePermissionsListener {
    public final ActivityHolder.PermissionGrantedCallback grantedCallback;

    public MultiplePermissionsHandler(PrivacyScreen.PrivacyPermissionCallback permissionGrantedCallback) {
        this.grantedCallback = permissionGrantedCallback;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            this.grantedCallback.onGranted();
        }
        // This is checked separately from the granted case, so when some permission is denied but
        // none permanently, nothing happens at all.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            Activity activity = ActivityHolder.currentActivity;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Fills the builder's parameter object directly instead of going through builder
            // setters.
            AlertController.AlertParams params = builder.P;
            params.mTitle = "Need Permissions";
            params.mMessage = "This app needs permission to use this feature. You can grant them in app settings.";
            params.mPositiveButtonText = "Settings";
            params.mPositiveButtonListener = new SettingsClickListener();
            params.mNegativeButtonText = "Cancel";
            params.mNegativeButtonListener = new CancelClickListener();
            builder.create().show();
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // No rationale UI is shown; a null token is skipped, leaving the request unresolved.
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }
}
