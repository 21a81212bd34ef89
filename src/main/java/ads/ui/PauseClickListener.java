/*
 * Pauses the video and shows the play button, the controls layout and the ads layout.
 */
package ads.ui;

import android.view.View;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

public final class PauseClickListener implements View.OnClickListener {
    public final VideoViewActivity activity;

    public PauseClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.controlsLayout.setVisibility(View.VISIBLE);
        activity.playButton.setVisibility(View.VISIBLE);
        activity.pauseButton.setVisibility(View.GONE);
        // Removing the pending hide task keeps the controls on screen while paused. The resume
        // path in ActivityClickListener posts the task again.
        activity.uiHandler.removeCallbacks(activity.hideControlsTask);
        activity.videoView.pause();
        activity.adsLayout.setVisibility(View.VISIBLE);
    }
}
