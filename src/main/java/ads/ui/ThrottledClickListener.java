/*
 * Mode 0 instances are made by ClickUtils.setThrottledClickListener and share the static
 * ClickUtils.lastClickTime, so the 500 ms window spans every throttled view. The other mode
 * reverses what LockModeListener does. It re-enables the controls that listener disabled, clears
 * the locked flags, tags lockButton "b" and shows the play or pause button to match playback.
 */
package ads.ui;

import android.os.SystemClock;
import android.view.View;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

import kotlin.jvm.functions.Function1;

/**
 * One listener class for two jobs, chosen by mode. Mode 0 runs a Function1 action at most once per
 * 500 ms, and any other mode unlocks the VideoViewActivity given as payload.
 */
public final class ThrottledClickListener implements View.OnClickListener {
    public final int mode;
    public final Object payload;

    public ThrottledClickListener(int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Function1 action = (Function1) payload;
                // elapsedRealtime is a monotonic clock, so wall-clock changes do not affect the
                // window. Say the last accepted click was at 10000 ms: a click at 10300 gives 300,
                // is dropped and leaves the stored time unchanged, while one at 10600 gives 600
                // and runs.
                if (SystemClock.elapsedRealtime() - ClickUtils.lastClickTime >= 500L) {
                    ClickUtils.lastClickTime = SystemClock.elapsedRealtime();
                    action.invoke(view);
                }
                break;
            }
            default: {
                VideoViewActivity activity = (VideoViewActivity) payload;
                activity.seekAllowed = true;
                activity.lockLayout.setEnabled(true);
                activity.sizeScreenBackButton.setEnabled(true); activity.hundredSizeButton.setEnabled(true); activity.screenSizesText.setEnabled(true);
                // Hiding lockButton here matches LockModeListener showing it.
                activity.lockButton.setVisibility(View.GONE);
                activity.leftPressSeekBar.setEnabled(true);
                activity.rightPressSeekBar.setEnabled(true);
                activity.volumeSeekBar.setEnabled(true);
                activity.brightnessSeekBar.setEnabled(true);
                activity.musicControls.setEnabled(true);
                activity.videoSeekBar.setEnabled(true);
                activity.rewindButton.setEnabled(true);
                activity.playButton.setEnabled(true);
                activity.forwardButton.setEnabled(true);
                activity.lockedMode = false;
                activity.lockButton.setTag("b");
                activity.videoSeekBar.setVisibility(View.VISIBLE);
                activity.rewindButton.setVisibility(View.VISIBLE);
                activity.forwardButton.setVisibility(View.VISIBLE);
                activity.musicControls.setVisibility(View.VISIBLE);
                activity.headerView.setVisibility(View.VISIBLE);
                // Only one of play and pause is shown, chosen by whether the video is playing
                // right now.
                if (activity.videoView.isPlaying()) {
                    activity.pauseButton.setVisibility(View.VISIBLE);
                    activity.playButton.setVisibility(View.INVISIBLE);
                } else {
                    activity.pauseButton.setVisibility(View.GONE);
                    activity.playButton.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}
