// Stand-in for FFmpegKit's FFmpegSessionCompleteCallback (minified package w2).
package w2;

public interface SessionCompleteCallback {
    void onSessionComplete(FfmpegSession session);
}
