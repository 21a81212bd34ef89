// Stand-in for ExoPlayer's Player (renamed package): its event listener.
package playback;

import selection.TrackSelectionArray;
import source.TrackGroupArray;

public interface Player {
    /**
     * Every method is abstract here, whereas ExoPlayer's EventListener gives each one an empty
     * default.
     */
    interface EventListener {
        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);
        void onIsPlayingChanged(boolean isPlaying);
        void onDrawingChanged(boolean drawingNow);
        void onPlayerError(PlaybackException error);
        void onTimelineChanged(Timeline timeline, int reason);
        void onSeekProcessed();
        void onPositionDiscontinuity(int reason);
        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);
        void onPlayerStateChanged(int playbackState, boolean playWhenReady);
        void onRepeatModeChanged(int repeatMode);
    }
}
