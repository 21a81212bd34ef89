// Stand-in for FFmpegKit's FFmpegKitConfig: the executor and the cancel call.
package com.arthenica.ffmpegkit;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import w2.FfmpegSession;

public final class FFmpegKitConfig {
    public static ExecutorService asyncExecutorService = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "ffmpeg-session");
        t.setDaemon(true);
        return t;
    });

    /** Sessions created and not yet finished. */
    public static final Set<FfmpegSession> running = ConcurrentHashMap.newKeySet();

    /** Id 0 cancels every unfinished session: its ffmpeg is destroyed (or never started) and it reports 255. */
    public static void nativeFFmpegCancel(long id) {
        // Any other id does nothing here, whereas FFmpegKit cancels that one session.
        if (id == 0) for (FfmpegSession s : running) s.cancel();
    }
}
