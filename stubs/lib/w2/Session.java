// Stand-in for FFmpegKit's Session (minified package w2): the captured ffmpeg output.
package w2;

public abstract class Session {
    public final StringBuffer log = new StringBuffer();

    public String getLogs() {
        return log.toString();
    }
}
