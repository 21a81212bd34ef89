// Stand-in for ExoPlayer's SimpleExoPlayer as the trimmer reaches it (minified package a4), on the playback stand-in.
package a4;

import android.content.Context;
import android.net.Uri;

import playback.PlaybackException;
import playback.PlaybackParameters;
import playback.Player;
import playback.SimplePlayer;
import playback.Timeline;
import selection.TrackSelectionArray;
import source.TrackGroupArray;

public class VideoPlayer extends SimplePlayer {
    /** The file being played, once a source is set. */
    public Uri uri;

    public VideoPlayer(Context context) {
        super(context);
    }

    /** Sets the source and prepares it: buffering (2), then ready (3) once probed. */
    public void C(u4.r_2 source) {
        uri = source.uri;
        prepare(source);
    }

    /** Play-when-ready. */
    public void k(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    /** Adds a listener of state and timeline changes. */
    public void g(final PlaybackPlayer.Listener listener) {
        addListener(new Player.EventListener() {
            public void onPlaybackParametersChanged(PlaybackParameters p) {}
            public void onIsPlayingChanged(boolean isPlaying) {}
            public void onDrawingChanged(boolean drawingNow) {}
            public void onPlayerError(PlaybackException error) {}
            public void onTimelineChanged(Timeline timeline, int reason) {
                listener.onTimelineChanged(new MediaTimeline());
            }
            public void onSeekProcessed() {}
            public void onPositionDiscontinuity(int reason) {}
            public void onTracksChanged(TrackGroupArray groups, TrackSelectionArray selections) {}
            public void onPlayerStateChanged(int state, boolean playWhenReady) {
                listener.onPlayerStateChanged(state, playWhenReady);
            }
            public void onRepeatModeChanged(int repeatMode) {}
        });
    }

    public boolean isPlaying() {
        return getPlaybackState() == 3 && getPlayWhenReady();
    }

    /** Stops playback; nothing else is held. */
    public void release() {
        // Only pauses, unlike ExoPlayer, whose released player must not be used again.
        setPlayWhenReady(false);
    }
}
