// Stand-in for ExoPlayer's PlaybackInfo (renamed package).
package playback;

public class PlaybackInfo {
    // One file is one period, both loading and playing.
    public Object loadingPeriod = "period0";
    public Object playingPeriod = loadingPeriod;
    public long bufferedPositionUs;
}
