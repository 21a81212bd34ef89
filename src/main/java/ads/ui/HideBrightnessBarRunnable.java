package ads.ui;

import android.view.View;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

/**
 * Hides the brightness bar. It is the brightness counterpart of HideVolumeBarRunnable.
 */
public final class HideBrightnessBarRunnable implements Runnable {
    public final VideoViewActivity activity;

    public HideBrightnessBarRunnable(VideoViewActivity activity) {
        this.activity = activity;
    }

    /**
     * GONE rather than INVISIBLE, so the bar also gives up its layout space.
     */
    @Override
    public final void run() {
        activity.brightnessSeekBar.setVisibility(View.GONE);
    }
}
