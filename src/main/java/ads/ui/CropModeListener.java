/*
 * Switches the video view to the crop size. The size label is set to CROP and hidden again, the
 * back size button is shown and the other two size buttons are hidden, and then the video view is
 * resized.
 */
package ads.ui;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

public final class CropModeListener implements View.OnClickListener {
    public final VideoViewActivity activity;

    public CropModeListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.screenSizesText.setVisibility(View.VISIBLE);
        activity.screenSizesText.setText("CROP");
        activity.screenSizesText.setVisibility(View.GONE);
        activity.sizeScreenBackButton.setVisibility(View.VISIBLE);
        activity.sizeScreenButton.setVisibility(View.GONE);
        activity.hundredSizeButton.setVisibility(View.GONE);

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.videoView.getLayoutParams();
        // Sizes are in dp scaled by density, so at density 2.0 the view is 800 by 600 pixels. The
        // 150 margins are raw pixels and are not scaled, and the cast needs the view's parent to
        // be a RelativeLayout.
        layoutParams.width = (int) (400.0f * metrics.density);
        layoutParams.height = (int) (300.0f * metrics.density);
        layoutParams.leftMargin = 150;
        layoutParams.rightMargin = 150;
        layoutParams.topMargin = 150;
        layoutParams.bottomMargin = 150;
        activity.videoView.setLayoutParams(layoutParams);
    }
}
