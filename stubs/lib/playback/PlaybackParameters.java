// Stand-in for ExoPlayer's PlaybackParameters (renamed package).
package playback;

public class PlaybackParameters {}
