// Stand-in for ExoPlayer's DefaultLoadControl (renamed package).
package playback;

public class LoadControl {}
