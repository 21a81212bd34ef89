/*
 * Removes the activity's volume seek bar from the layout when run, by setting it GONE so it takes
 * no space.
 */
package ads.ui;

import android.view.View;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

public final class HideVolumeBarRunnable implements Runnable {
    public final VideoViewActivity activity;

    public HideVolumeBarRunnable(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.volumeSeekBar.setVisibility(View.GONE);
    }
}
