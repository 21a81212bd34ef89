/*
 * Dialog button listener that cancels the dialog and then opens this app's details page in system
 * settings.
 */
package permissions;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        // Opens this app's page in the system settings
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package name and the launch both come from ActivityHolder.currentActivity, which
        // must be non-null here or this throws.
        intent.setData(Uri.fromParts("package", ActivityHolder.currentActivity.getPackageName(), null));
        ActivityHolder.currentActivity.startActivity(intent);
    }
}
