/*
 * Continuation after the post-trim interstitial. Whether the ad was watched, was unavailable or
 * failed to show, it opens VideoViewActivity with the trimmed file's path under the extra key
 * trimmed_video_path and finishes the trimmer. onTrimDismissed does nothing.
 */
package app.trimmer;

import android.content.Intent;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.ActVideoTrimmer;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.VideoViewActivity;

import advert.InterstitialContinuation;

public final class TrimCompletionListener implements InterstitialContinuation {
    public final ActVideoTrimmer trimmer;

    public TrimCompletionListener(ActVideoTrimmer actVideoTrimmer) {
        this.trimmer = actVideoTrimmer;
    }

    @Override
    public final void onAdWatched() {
        ActVideoTrimmer actVideoTrimmer = this.trimmer;
        Intent intent = new Intent(actVideoTrimmer.getApplicationContext(), VideoViewActivity.class);
        // outputPath is read when the callback fires, not when the listener is built.
        intent.putExtra("trimmed_video_path", actVideoTrimmer.outputPath);
        actVideoTrimmer.startActivity(intent);
        // Finishing after starting the viewer removes the trimmer from the back stack, so going
        // back skips it.
        actVideoTrimmer.finish();
    }

    @Override
    public final void onNoAd() {
        ActVideoTrimmer actVideoTrimmer = this.trimmer;
        Intent intent = new Intent(actVideoTrimmer.getApplicationContext(), VideoViewActivity.class);
        intent.putExtra("trimmed_video_path", actVideoTrimmer.outputPath);
        actVideoTrimmer.startActivity(intent);
        actVideoTrimmer.finish();
    }

    @Override
    public final void onAdFailedToShow() {
        ActVideoTrimmer actVideoTrimmer = this.trimmer;
        Intent intent = new Intent(actVideoTrimmer.getApplicationContext(), VideoViewActivity.class);
        intent.putExtra("trimmed_video_path", actVideoTrimmer.outputPath);
        actVideoTrimmer.startActivity(intent);
        actVideoTrimmer.finish();
    }

    @Override
    public final void onTrimDismissed() {
    }
}
