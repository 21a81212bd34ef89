/*
 * Widens the video view to a fixed width while keeping its current height, and hides the back and
 * hundred size buttons. The label is set to 100% and hidden at once.
 */
package ads.ui;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

public final class FullWidthLayoutListener implements View.OnClickListener {
    public final VideoViewActivity activity;

    public FullWidthLayoutListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.screenSizesText.setVisibility(View.VISIBLE);
        activity.screenSizesText.setText("100%");
        activity.screenSizesText.setVisibility(View.GONE);
        activity.sizeScreenBackButton.setVisibility(View.GONE);
        activity.hundredSizeButton.setVisibility(View.GONE);
        // Only a GONE button is made visible; an INVISIBLE one stays as it is.
        if (activity.sizeScreenButton.getVisibility() == View.GONE) {
            activity.sizeScreenButton.setVisibility(View.VISIBLE);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.videoView.getLayoutParams();
        // The width is 1000 dp scaled by density, so density 3.0 gives 3000 pixels. Height is not
        // set, and the 150 side margins are raw pixels.
        layoutParams.width = (int) (1000.0f * metrics.density);
        layoutParams.leftMargin = 150;
        layoutParams.rightMargin = 150;
        layoutParams.topMargin = 0;
        layoutParams.bottomMargin = 0;
        activity.videoView.setLayoutParams(layoutParams);
    }
}
