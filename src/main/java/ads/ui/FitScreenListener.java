/*
 * Stretches the video view to the full display and leaves hundredSizeButton as the only size
 * button shown. The label is set to FIT TO SCREEN and hidden at once.
 */
package ads.ui;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

public final class FitScreenListener implements View.OnClickListener {
    public final VideoViewActivity activity;

    public FitScreenListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.screenSizesText.setVisibility(View.VISIBLE);
        activity.screenSizesText.setText("FIT TO SCREEN");
        activity.screenSizesText.setVisibility(View.GONE);
        activity.sizeScreenBackButton.setVisibility(View.GONE);
        activity.sizeScreenButton.setVisibility(View.GONE);
        activity.hundredSizeButton.setVisibility(View.VISIBLE);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.videoView.getLayoutParams();
        // Uses raw pixel sizes from the display metrics with zero margins, so a display reporting
        // 1080 by 2340 gives a 1080 by 2340 view. The cast needs the view's parent to be a
        // RelativeLayout.
        layoutParams.width = metrics.widthPixels;
        layoutParams.height = metrics.heightPixels;
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        layoutParams.topMargin = 0;
        layoutParams.bottomMargin = 0;
        activity.videoView.setLayoutParams(layoutParams);
    }
}
