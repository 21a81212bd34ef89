package ads.ui;

import android.view.View;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

/**
 * Posted to hide the brightness readout after a gesture.
 */
public final class HideViewRunnable2 implements Runnable {
    public final VideoViewActivity activity;

    public HideViewRunnable2(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.brightnessText.setVisibility(View.GONE);
    }
}
