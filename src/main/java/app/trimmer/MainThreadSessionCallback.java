/*
 * Receives an FFmpeg session's completion and posts a TrimResultRunnable to the main looper,
 * carrying the return code, the session and the retry flag. Result handling therefore runs on the
 * main thread whichever thread calls this.
 */
package app.trimmer;

import android.os.Handler;
import android.os.Looper;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.ActVideoTrimmer;

import w2.FfmpegSession;
import w2.ReturnCode;
import w2.SessionCompleteCallback;

public final class MainThreadSessionCallback implements SessionCompleteCallback {
    public final ActVideoTrimmer trimmer;
    /**
     * Passed through unchanged to TrimResultRunnable, where true allows one retry with a simpler
     * command after a failure.
     */
    public final boolean retryOnFailure;

    public MainThreadSessionCallback(ActVideoTrimmer actVideoTrimmer, boolean retryOnFailure) {
        this.trimmer = actVideoTrimmer;
        this.retryOnFailure = retryOnFailure;
    }

    @Override
    public final void onSessionComplete(FfmpegSession session) {
        ActVideoTrimmer actVideoTrimmer = this.trimmer;
        ReturnCode returnCode = session.returnCode;
        new Handler(Looper.getMainLooper()).post(new TrimResultRunnable(actVideoTrimmer, returnCode, this.retryOnFailure, session));
    }
}
