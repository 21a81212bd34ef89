/*
 * Handles one click in one of two ways, chosen by the mode fixed at construction. Mode 0 treats
 * the held activity as a FolderListActivity and opens FeaturesViewActivity with the extra "song"
 * set to 1. Any other mode treats it as a VideoViewActivity and resumes playback, showing the
 * pause button and hiding the ads layout.
 */
package ads.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.FeaturesViewActivity;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.FolderListActivity;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity activity;

    public ActivityClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Each branch casts the activity, so a mode paired with the wrong activity type fails with
        // ClassCastException on click.
        switch (mode) {
            case 0: {
                FolderListActivity folderActivity = (FolderListActivity) activity;
                Intent intent = new Intent(folderActivity, FeaturesViewActivity.class);
                intent.putExtra("song", 1);
                folderActivity.startActivity(intent);
                break;
            }
            default: {
                VideoViewActivity videoActivity = (VideoViewActivity) activity;
                videoActivity.pauseButton.setVisibility(View.VISIBLE);
                videoActivity.playButton.setVisibility(View.INVISIBLE);
                videoActivity.playPauseButton.setVisibility(View.GONE);
                videoActivity.uiHandler.postDelayed(videoActivity.hideControlsTask, 1000L);
                videoActivity.adsLayout.setVisibility(View.GONE);
                videoActivity.videoView.start();
                break;
            }
        }
    }
}
