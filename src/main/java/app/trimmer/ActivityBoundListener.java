/*
 * Range seekbar listener that only stores the trimmer activity it was constructed with. It adds no
 * methods of its own.
 */
package app.trimmer;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.ActVideoTrimmer;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.seekbar.interfaces.RangeSeekbarListener;

public final class ActivityBoundListener implements RangeSeekbarListener {
    public final ActVideoTrimmer trimmer;

    public ActivityBoundListener(ActVideoTrimmer actVideoTrimmer) {
        this.trimmer = actVideoTrimmer;
    }
}
