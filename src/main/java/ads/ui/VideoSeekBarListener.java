/*
 * Seek-bar listener for VideoViewActivity. A user drag seeks the VideoView, stores the position in
 * the static savedPosition and, for library playback, renders and shows a preview frame. Any
 * change on videoSeekBar, from the user or from code, is copied into the static seekBarProgress.
 * Starting a touch renders a preview at the last saved position.
 */
package ads.ui;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

public final class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoViewActivity activity;

    public VideoSeekBarListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress changes set by code (fromUser false) never reach seekTo.
        if (activity.videoView != null && fromUser) {
            // progress goes straight to seekTo, so the bar's range must use the same units as the
            // video position.
            VideoViewActivity.savedPosition = progress;
            activity.videoView.seekTo(progress);
            String action = activity.getIntent().getAction();
            activity.intentExtras = activity.getIntent().getExtras();
            // A preview is rendered and shown only for library items, not for videos opened by a
            // VIEW intent or from a URI.
            if (!Intent.ACTION_VIEW.equals(action) && VideoViewActivity.videoUri == null) {
                activity.showSeekFrame(VideoViewActivity.savedPosition);
                activity.seekPreviewImage.setVisibility(View.VISIBLE);
            }
        }
        // Tracks the latest progress of the main seek bar for whatever else reads seekBarProgress.
        if (seekBar == activity.videoSeekBar) {
            VideoViewActivity.seekBarProgress = activity.videoSeekBar.getProgress();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        String action = activity.getIntent().getAction();
        activity.intentExtras = activity.getIntent().getExtras();
        if (!Intent.ACTION_VIEW.equals(action) && VideoViewActivity.videoUri == null) {
            activity.showSeekFrame(VideoViewActivity.savedPosition);
        } else {
            // For VIEW-intent or URI playback no preview is drawn, and a short toast appears
            // instead.
            Toast.makeText(activity.selfRef, "chkprogress", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
