/*
 * Runnable that hides the activity's brightnessText by setting it GONE each time it runs, so it
 * can be posted to a Handler for later.
 */
package ads.ui;

import android.view.View;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

public final class HideBrightnessTextRunnable implements Runnable {
    public final VideoViewActivity activity;

    public HideBrightnessTextRunnable(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.brightnessText.setVisibility(View.GONE);
    }
}
