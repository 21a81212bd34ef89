// Stand-in for FFmpegKit's AsyncFFmpegExecuteTask (minified package w2): runs Debian's ffmpeg.
package w2;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs ffmpeg as a child process, collecting its merged output into the session log, rather than
 * through FFmpegKit's in-process native library, and a cancelled run gives code 255 there too.
 */
public final class AsyncSessionTask implements Runnable {
    public final FfmpegSession session;

    public AsyncSessionTask(FfmpegSession session) {
        this.session = session;
    }

    /** Runs ffmpeg with the session's arguments, keeps its output as the log and its exit code. */
    @Override
    public void run() {
        List<String> cmd = new ArrayList<>();
        cmd.add("ffmpeg");
        for (String a : session.arguments) cmd.add(a);
        int rc = 0;
        try {
            if (session.cancelled) throw new InterruptedException("cancelled");
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true)
                    .redirectInput(new File("/dev/null")).start();
            session.process = p;
            if (session.cancelled) p.destroy();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                for (String line; (line = r.readLine()) != null; ) session.log.append(line).append('\n');
            }
            rc = p.waitFor();
        } catch (InterruptedException e) {
            session.cancelled = true;
        } catch (Exception e) {
            session.log.append(e).append('\n');
            rc = 1;
        } finally {
            FFmpegKitConfig.running.remove(session);
        }
        session.returnCode = new ReturnCode(session.cancelled ? 255 : rc);
        if (session.completeCallback != null) session.completeCallback.onSessionComplete(session);
    }
}
