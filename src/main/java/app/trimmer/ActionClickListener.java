/*
 * Click handler that forwards any click, whatever view was clicked, to the trimmer activity's
 * performAction. It uses the activity it was built with.
 */
package app.trimmer;

import android.view.View;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.ActVideoTrimmer;

public final class ActionClickListener implements View.OnClickListener {
    public final ActVideoTrimmer trimmer;

    public ActionClickListener(ActVideoTrimmer actVideoTrimmer) {
        this.trimmer = actVideoTrimmer;
    }

    @Override
    public final void onClick(View view) {
        this.trimmer.performAction();
    }
}
