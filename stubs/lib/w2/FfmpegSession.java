// Stand-in for FFmpegKit's FFmpegSession (minified package w2): one ffmpeg run with its arguments.
package w2;

import java.util.concurrent.Future;

public final class FfmpegSession extends Session {
    public final String[] arguments;
    public final SessionCompleteCallback completeCallback;
    public ReturnCode returnCode;
    public Future<?> future;
    volatile Process process;
    volatile boolean cancelled;

    /** The log and statistics callbacks are accepted and not called. */
    public FfmpegSession(String[] arguments, SessionCompleteCallback completeCallback, Object logCallback, Object statisticsCallback) {
        this.arguments = arguments;
        this.completeCallback = completeCallback;
        com.arthenica.ffmpegkit.FFmpegKitConfig.running.add(this);
    }

    /** Marks the session cancelled and ends its ffmpeg process. */
    public void cancel() {
        cancelled = true;
        Process p = process;
        if (p != null) p.destroy();
    }
}
