/*
 * Handles an FFmpeg trim result on the main thread. Code 0 closes the progress dialog and shows an
 * interstitial whose continuation opens the trimmed video. Code 255 is logged as a cancellation
 * and only closes the dialog. Any other code either retries once with a plainer ffmpeg command or
 * closes the dialog and runs HideVolumeTextTask on the UI thread, and then prints the session's
 * logs.
 */
package app.trimmer;

import android.util.Log;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.ActVideoTrimmer;

import java.io.File;

import tasks.HideVolumeTextTask;
import advert.Ads;
import advert.InterstitialAdHelper;
import w2.AsyncSessionTask;
import w2.FfmpegSession;
import w2.ReturnCode;
import w2.Session;

public final class TrimResultRunnable implements Runnable {
    public final ActVideoTrimmer trimmer;

    public final ReturnCode result;

    public final boolean retryOnFailure;

    public final Session session;

    public TrimResultRunnable(ActVideoTrimmer actVideoTrimmer, ReturnCode returnCode, boolean retryOnFailure, FfmpegSession ffmpegSession) {
        this.trimmer = actVideoTrimmer;
        this.result = returnCode;
        this.retryOnFailure = retryOnFailure;
        this.session = ffmpegSession;
    }

    @Override
    public final void run() {
        ActVideoTrimmer actVideoTrimmer = this.trimmer;
        ReturnCode returnCode = this.result;
        if (returnCode.value == 0) {
            actVideoTrimmer.progressDialog.dismiss();

            Ads.getFullScreenAds();
            InterstitialAdHelper.showInterstitial(actVideoTrimmer, new TrimCompletionListener(actVideoTrimmer), actVideoTrimmer, "", Ads.resumeAdsEnabled);
        }
        if (returnCode.value == 0) {
            return;
        }
        if (returnCode.value == 255) {
            LogUtil.debug("Command cancelled");
            if (actVideoTrimmer.progressDialog.isShowing()) {
                actVideoTrimmer.progressDialog.dismiss();
                return;
            }
            return;
        }
        if (!(returnCode.value != 0 && returnCode.value != 255)) {
            return;
        }
        // The retry callback is built with retryOnFailure false, so a second failure goes to the else
        // branch and does not retry again.
        if (this.retryOnFailure && actVideoTrimmer.destinationUri == null) {
            // Retry once with a plain trim command; the retry's callback does not retry again.
            File file = new File(actVideoTrimmer.outputPath);
            // Removing the partial output first means the retry writes to a path with no leftover
            // file.
            if (file.exists()) {
                file.delete();
            }
            Log.e("devTest", "trimVideo: 5");
            // The command seeks to the start before opening the input and limits the duration to
            // end minus start. Start 10 and end 25 give -ss for 10 s and -t for 15 s.
            String[] command = {"-ss", TimeFormat.toCommandTime(actVideoTrimmer.startSeconds), "-i", String.valueOf(actVideoTrimmer.uri), "-t", TimeFormat.toCommandTime(actVideoTrimmer.endSeconds - actVideoTrimmer.startSeconds), "-async", "1", actVideoTrimmer.outputPath};
            MainThreadSessionCallback callback = new MainThreadSessionCallback(actVideoTrimmer, false);
            FfmpegSession ffmpegSession = new FfmpegSession(command, callback, null, null);
            AsyncSessionTask task = new AsyncSessionTask(ffmpegSession);
            // Submits the session to FFmpegKit's async executor. Completion returns through the
            // new callback and then a fresh TrimResultRunnable.
            ffmpegSession.future = FFmpegKitConfig.asyncExecutorService.submit(task);
        } else {
            if (actVideoTrimmer.progressDialog.isShowing()) {
                actVideoTrimmer.progressDialog.dismiss();
            }
            actVideoTrimmer.runOnUiThread(new HideVolumeTextTask(2, actVideoTrimmer));
        }
        // Logs are printed only on the failure paths, since success and cancellation return
        // earlier.
        Log.d("TAG", this.session.getLogs());
    }
}
