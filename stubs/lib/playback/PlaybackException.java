// Stand-in for ExoPlayer's ExoPlaybackException (renamed package).
package playback;

public class PlaybackException extends Exception {}
