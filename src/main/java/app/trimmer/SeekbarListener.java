/*
 * Keeps the playback seekbar inside the selected trim range. Positions past the end snap the bar
 * back to the end, positions before the start snap it to the start, and positions strictly inside
 * the range seek the player.
 */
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

    public final void onSeekChanged(Number value) {
        ActVideoTrimmer actVideoTrimmer = this.trimmer;
        long position = ((Long) value).longValue();
        long endSeconds = actVideoTrimmer.endSeconds;
        // With start 5 and end 20: 25 snaps the bar to 20 without seeking, and 3 snaps it to 5. A
        // position of exactly 5 or 20 enters this branch but returns at the start check without
        // seeking. 12 skips the branch and seeks to 12000 ms.
        if (position >= endSeconds || position <= actVideoTrimmer.startSeconds) {
            if (position > endSeconds) {
                CrystalSeekbar seekbar = actVideoTrimmer.seekbar;
                seekbar.startValue = (int) endSeconds;
                seekbar.apply();
                return;
            }
            long startSeconds = actVideoTrimmer.startSeconds;
            if (position >= startSeconds) {
                return;
            }
            CrystalSeekbar seekbar = actVideoTrimmer.seekbar;
            seekbar.startValue = (int) startSeconds;
            seekbar.apply();
            // When paused, only the bar moves; when playing, the player is also sent to the range
            // start.
            if (!actVideoTrimmer.player.isPlaying()) {
                return;
            }
            position = actVideoTrimmer.startSeconds;
        }
        VideoPlayer player = actVideoTrimmer.player;
        if (player != null) {
            player.seekTo(player.getCurrentWindowIndex(), position * 1000);
        }
    }
}
