// Stand-in for ExoPlayer's ExoPlayerImpl (renamed package): the buffering figures of the player stand-in.
package playback;

public class PlayerImpl {
    public final PlaybackInfo playbackInfo = new PlaybackInfo();
    final SimplePlayer player;

    PlayerImpl(SimplePlayer player) { this.player = player; }

    /**
     * Always false here; ExoPlayer reports ad playback.
     */
    public boolean isPlayingAd() { return false; }

    public long getDuration() { return player.getDuration(); }

    /** A local file is buffered whole once it is prepared. */
    public long getContentBufferedPosition() {
        return player.getDuration() == SimplePlayer.TIME_UNSET ? 0 : player.getDuration();
    }
}
