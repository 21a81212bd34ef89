/*
 * Click handler that closes the trimmer screen by calling finish on the activity it holds,
 * whatever view was clicked.
 */
package app.trimmer;

import android.view.View;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.ActVideoTrimmer;

public final class CloseClickListener implements View.OnClickListener {
    public final ActVideoTrimmer trimmer;

    public CloseClickListener(ActVideoTrimmer actVideoTrimmer) {
        this.trimmer = actVideoTrimmer;
    }

    @Override
    public final void onClick(View view) {
        this.trimmer.finish();
    }
}
