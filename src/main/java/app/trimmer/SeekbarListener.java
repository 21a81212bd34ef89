package app.trimmer;

import a4.VideoPlayer;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.ActVideoTrimmer;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.seekbar.interfaces.OnSeekChangedListener;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.seekbar.widgets.CrystalSeekbar;

public final class SeekbarListener implements OnSeekChangedListener {
    public final ActVideoTrimmer trimmer;

    public SeekbarListener(ActVideoTrimmer actVideoTrimmer) {
        this.trimmer = actVideoTrimmer;
    }

    /**
     * The value is in seconds and must be a Long.
     */
    public final void onSeekChanged(Number number) {
        ActVideoTrimmer actVideoTrimmer = this.trimmer;
        actVideoTrimmer.getClass();
        long longValue = ((Long) number).longValue();
        long endSeconds = actVideoTrimmer.endSeconds;
        // Values strictly inside start and end seek directly; values on or past a bound are
        // handled here.
        if (longValue >= endSeconds || longValue <= actVideoTrimmer.startSeconds) {
            // Past the end, the thumb snaps back to the end and no seek happens.
            if (longValue > endSeconds) {
                CrystalSeekbar seekbar = actVideoTrimmer.seekbar;
                seekbar.startValue = (int) endSeconds;
                seekbar.apply();
                return;
            }
            long startSeconds = actVideoTrimmer.startSeconds;
            // A value equal to start or end reaches here and is ignored.
            if (longValue >= startSeconds) {
                return;
            }
            CrystalSeekbar seekbar = actVideoTrimmer.seekbar;
            seekbar.startValue = (int) startSeconds;
            seekbar.apply();
            // Below the start, the thumb snaps to start, and the player seeks there only while
            // playing.
            if (!actVideoTrimmer.player.isPlaying()) {
                return;
            }
            longValue = actVideoTrimmer.startSeconds;
        }
        VideoPlayer player = actVideoTrimmer.player;
        if (player != null) {
            // Seconds are turned into milliseconds for the player.
            player.seekTo(player.getCurrentWindowIndex(), longValue * 1000);
        }
    }
}
