/*
 * Click handler that locks VideoViewActivity to portrait and swaps buttons so only the landscape
 * button shows; DispatchClickListener with kind 0 does the reverse.
 */
package ads.ui;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

public final class PortraitModeListener implements View.OnClickListener {
    public final VideoViewActivity activity;

    public PortraitModeListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.landscapeButton.setVisibility(View.VISIBLE);
        activity.portraitButton.setVisibility(View.GONE);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
