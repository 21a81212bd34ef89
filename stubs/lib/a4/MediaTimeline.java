// Stand-in for ExoPlayer's Timeline as the trimmer reaches it (minified package a4).
package a4;

public class MediaTimeline {
}
