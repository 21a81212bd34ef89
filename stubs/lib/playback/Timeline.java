// Stand-in for ExoPlayer's Timeline (renamed package).
package playback;

public class Timeline {}
