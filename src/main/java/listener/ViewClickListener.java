/*
 * Forwards clicks to the trimmer. When built with kind 1, each click calls performAction on it;
 * with any other kind, a click does nothing.
 */
package listener;

import android.view.View;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.ActVideoTrimmer;

/**
 * Kind 1: a tap on the trimmer's video surface plays or pauses.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final ActVideoTrimmer trimmer;

    public ViewClickListener(int kind, ActVideoTrimmer trimmer) {
        this.kind = kind;
        this.trimmer = trimmer;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            trimmer.performAction();
        }
    }
}
