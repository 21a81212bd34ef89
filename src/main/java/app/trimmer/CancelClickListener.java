/*
 * Click handler for cancelling a trim. It closes the trimmer's progress dialog, then passes 0L to
 * FFmpegKit's native cancel call.
 */
package app.trimmer;

import android.view.View;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.ActVideoTrimmer;

public final class CancelClickListener implements View.OnClickListener {
    public final ActVideoTrimmer trimmer;

    public CancelClickListener(ActVideoTrimmer actVideoTrimmer) {
        this.trimmer = actVideoTrimmer;
    }

    @Override
    public final void onClick(View view) {
        this.trimmer.progressDialog.dismiss();
        FFmpegKitConfig.nativeFFmpegCancel(0L);
    }
}
