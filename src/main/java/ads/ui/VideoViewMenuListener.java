/*
 * Handles the player's popup menu: screen capture, equalizer, mute toggling and switching to a
 * floating overlay player. Each case works on fields of the player activity. Recognized items
 * report the click as handled, while unknown ids return false.
 */
package ads.ui;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.ExtrasSetting.EqualizerDialog;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.services.FloatingViewService;

public final class VideoViewMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final VideoViewActivity activity;

    public VideoViewMenuListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.itemCaptureScreen:
            // Asks the user for screen-capture consent, whose answer comes back to the activity's
            // result callback under request code 100, and starts a helper thread at the same time.
            activity.mediaProjectionManager = (MediaProjectionManager) activity
                    .getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            activity.startActivityForResult(activity.mediaProjectionManager.createScreenCaptureIntent(), 100);
            (new com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.LooperThread(activity)).start();
            // Hide the player controls so they are not part of the capture
            activity.headerView.setVisibility(View.INVISIBLE);
            activity.controlsLayout.setVisibility(View.INVISIBLE);
            activity.musicControls.setVisibility(View.INVISIBLE);

            return true;
        case R.id.itemEqulizer:
            new EqualizerDialog(activity).show();
            // Breaks out to the shared return of true below.
            break;
        case R.id.itemMute:
            // isMuted is the only record of mute state, so the volume and the item title are
            // switched together to match it.
            if (activity.isMuted) {
                activity.mediaPlayer.setVolume(1.0F, 1.0F);
                item.setTitle("Mute");
                activity.isMuted = false;
            } else {
                activity.mediaPlayer.setVolume(0.0F, 0.0F);
                item.setTitle("UnMute");
                activity.isMuted = true;
            }

            return true;
        case R.id.itemTvView:

            // Without overlay permission, the system settings page for this package opens instead
            // and the floating service is not started, so the item must be chosen again after the
            // permission is granted.
            if (!Settings.canDrawOverlays(activity)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, 0);
            } else {
                Intent intent = new Intent(activity, FloatingViewService.class);
                activity.startService(intent);
                // The player activity closes right after the floating service is started.
                activity.finish();
            }

            return true;
        default:
            return false;
        }

        return true;
    }
}
