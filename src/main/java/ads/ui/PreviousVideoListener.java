/*
 * Steps the shared playlist position back by one and restarts playback, turning seeking off first.
 */
package ads.ui;

import android.view.View;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

public final class PreviousVideoListener implements View.OnClickListener {
    public final VideoViewActivity activity;

    public PreviousVideoListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.seekAllowed = false;
        int previousItemPosition = VideoViewActivity.itemPosition;
        // Wraps from the first item to the last, so with 5 items position 0 goes to 4.
        VideoViewActivity.itemPosition = previousItemPosition == 0 ? VideoViewActivity.playlist.size() - 1 : previousItemPosition - 1;
        activity.startPlayback();
    }
}
