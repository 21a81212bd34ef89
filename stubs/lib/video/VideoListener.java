// Stand-in for ExoPlayer's VideoListener (renamed package).
package video;

public interface VideoListener {
    void onVideoSizeChanged(float pixelWidthHeightRatio, int width, int height, int unappliedRotationDegrees);
    void onRenderedFirstFrame();
}
