/*
 * Gates the floating player on the overlay permission. If drawing over other apps is not allowed,
 * the button opens the system overlay-permission screen for this package. Otherwise it starts
 * FloatingViewService, closes this screen and shows a toast. Back presses only show a hint toast,
 * so the screen stays open until the button path finishes it.
 */
package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.ExtrasSetting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.services.FloatingViewService;

public class PermissionActivity extends Activity {
    /**
     * Request code sent with the settings intent so that a returned result can be matched to it.
     */
    public static final int overlayRequestCode = 0;

    @Override
    public final void onBackPressed() {
        Toast.makeText(this, "press Open button", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission);
        ((Button) findViewById(R.id.btnSetting)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                PermissionActivity permissionActivity = PermissionActivity.this;
                if (!Settings.canDrawOverlays(permissionActivity)) {
                    // The package: URI opens this app's own entry in the overlay settings.
                    // Returning here leaves the activity open.
                    permissionActivity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + permissionActivity.getPackageName())), PermissionActivity.overlayRequestCode);
                    return;
                }

                permissionActivity.startService(new Intent(permissionActivity, FloatingViewService.class));
                permissionActivity.finish();
                Toast.makeText(permissionActivity, "permission is already granted", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
