/*
 * Keeps the trimmer screen in step with playback state. Idle and buffering are only logged. Ready
 * hides the play button, clears the ended flag and runs the progress updater. Ended shows the play
 * button and sets the flag.
 */
package app.trimmer;

import a4.MediaTimeline;
import a4.PlaybackPlayer;

import android.view.View;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.ActVideoTrimmer;

public final class PlayerStateListener implements PlaybackPlayer.Listener {
    public final ActVideoTrimmer trimmer;

    public PlayerStateListener(ActVideoTrimmer actVideoTrimmer) {
        this.trimmer = actVideoTrimmer;
    }

    @Override
    public final void onPlayerStateChanged(int playbackState, boolean playWhenReady) {
        ActVideoTrimmer actVideoTrimmer = this.trimmer;
        if (playbackState == 1) {
            LogUtil.debug("onPlayerStateChanged: STATE_IDLE.");
            return;
        }
        if (playbackState == 2) {
            LogUtil.debug("onPlayerStateChanged: STATE_BUFFERING.");
            return;
        }
        if (playbackState == 3) {
            actVideoTrimmer.videoEnded = false;
            actVideoTrimmer.playButton.setVisibility(View.GONE);
            actVideoTrimmer.progressUpdater.run();
            LogUtil.debug("onPlayerStateChanged: Ready to play.");
            return;
        }
        // Any state outside 1 to 4 is ignored without logging.
        if (playbackState != 4) {
            return;
        }
        LogUtil.debug("onPlayerStateChanged: Video ended.");
        actVideoTrimmer.playButton.setVisibility(View.VISIBLE);
        actVideoTrimmer.videoEnded = true;
    }

    /**
     * Timeline changes need no handling here.
     */
    @Override
    public final void onTimelineChanged(MediaTimeline timeline) {
    }
}
