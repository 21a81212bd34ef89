/*
 * Puts the player into locked mode. Seeking is turned off, the controls and header are hidden, the
 * lock button is shown, and each listed control is disabled. The non-zero mode of
 * ThrottledClickListener undoes these same steps.
 */
package ads.ui;

import android.view.View;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

public final class LockModeListener implements View.OnClickListener {
    public final VideoViewActivity activity;

    public LockModeListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Both flags live on the activity. The unlock path sets them back, seekAllowed to true and
        // lockedMode to false.
        activity.seekAllowed = false;
        activity.lockedMode = true;
        activity.musicControls.setVisibility(View.GONE);
        activity.headerView.setVisibility(View.GONE);
        activity.seekPreviewImage.setVisibility(View.GONE);
        // The lock button is shown and never disabled here, so it remains the control left to tap.
        activity.lockButton.setVisibility(View.VISIBLE);
        activity.lockLayout.setEnabled(false);
        activity.sizeScreenBackButton.setEnabled(false);
        activity.hundredSizeButton.setEnabled(false);
        activity.screenSizesText.setEnabled(false);
        activity.leftPressSeekBar.setEnabled(false);
        activity.rightPressSeekBar.setEnabled(false);
        activity.volumeSeekBar.setEnabled(false);
        activity.brightnessSeekBar.setEnabled(false);
        activity.videoSeekBar.setEnabled(false);
        activity.rewindButton.setEnabled(false);
        activity.playButton.setEnabled(false);
        activity.forwardButton.setEnabled(false);
        // The tag "a" marks the locked state. The unlock path in ThrottledClickListener sets "b",
        // on the same lockButton.
        activity.lockButton.setTag("a");
        activity.musicControls.setEnabled(false);
    }
}
