// Stand-in for ExoPlayer's Player as the trimmer reaches it (minified package a4): its listener.
package a4;

public interface PlaybackPlayer {
    interface Listener {
        /** 1 idle, 2 buffering, 3 ready, 4 ended. */
        void onPlayerStateChanged(int state, boolean playWhenReady);

        void onTimelineChanged(MediaTimeline timeline);
    }
}
