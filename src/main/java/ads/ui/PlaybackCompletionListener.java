/*
 * On completion, clears the finished item's saved resume position. It then shows the play controls
 * and posts hideControlsTask when this was the last playlist item, or otherwise advances by
 * clicking forwardButton.
 */
package ads.ui;

import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.View;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoViewActivity activity;

    public PlaybackCompletionListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.currentItem.resumePosition = 0;
        // The preference is keyed by the file path and written synchronously with commit(), so a
        // later read for this path gets 0.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt(activity.currentItem.path, activity.currentItem.resumePosition).commit();
        if (VideoViewActivity.itemPosition + 1 == VideoViewActivity.playlist.size()) {
            activity.playButton.setVisibility(View.VISIBLE);
            activity.pauseButton.setVisibility(View.GONE);
            activity.playPauseButton.setVisibility(View.VISIBLE);
            activity.uiHandler.post(activity.hideControlsTask);
        } else {
            // Reuses the forward button's own click handler to move to the next item.
            activity.forwardButton.performClick();
        }
    }
}
