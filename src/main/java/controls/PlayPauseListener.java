package controls;

import android.view.View;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

/**
 * Click listener of the big play button. Mode 1 is the player's: the first click starts the item,
 * later clicks resume at the current position.
 */
public final class PlayPauseListener implements View.OnClickListener {
    public final VideoViewActivity activity;
    public boolean started;

    /**
     * mode is not stored; every click takes the same path below.
     */
    public PlayPauseListener(int mode, VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A null videoUri marks a library item, and its first click hands the whole start to
        // startPlayback. Later clicks fall through to resume.
        if (!started && VideoViewActivity.videoUri == null) {
            // A library item is played from the playlist.
            started = true;
            activity.startPlayback();
            return;
        }
        activity.videoView.start();
        activity.playPauseButton.setVisibility(View.GONE);
        activity.playButton.setVisibility(View.INVISIBLE);
        activity.pauseButton.setVisibility(View.VISIBLE);
        // The progress updater first runs 100 ms after resuming.
        activity.progressHandler.postDelayed(activity.progressUpdater, 100);
        if (!started) {
            // An external item has no playlist; only the visible steps of startPlayback run.
            started = true;
            activity.videoSeekBar.setMax(activity.currentItem.duration);
            activity.videoSeekBar.setVisibility(View.VISIBLE);
            activity.controlsLayout.setVisibility(View.VISIBLE);
            // On the first start only, the controls hide 3000 ms later.
            activity.uiHandler.postDelayed(activity.hideControlsTask, 3000);
        }
    }
}
