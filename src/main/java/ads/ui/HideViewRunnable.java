package ads.ui;

import android.view.View;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

/**
 * Hides the volume bar. It is meant to be posted with a delay after a volume gesture.
 */
public final class HideViewRunnable implements Runnable {
    public final VideoViewActivity activity;

    public HideViewRunnable(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.volumeSeekBar.setVisibility(View.GONE);
    }
}
