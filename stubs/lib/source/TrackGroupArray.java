// Stand-in for ExoPlayer's TrackGroupArray (renamed package).
package source;

public class TrackGroupArray {}
