/*
 * On completion, advances the static playlist index and starts the next item. After the last item
 * it shows a toast, stops the VideoView if it is still playing and finishes the activity.
 */
package ads.ui;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

public final class NextVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoViewActivity activity;

    public NextVideoCompletionListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer arg0) {
        // True while a next item exists: with 5 items, positions 0 to 3 advance and position 4
        // ends the list.
        if (VideoViewActivity.itemPosition <= VideoViewActivity.playlist.size() - 2) {
            VideoViewActivity.itemPosition++;
            activity.startPlayback();
            return;
        }
        Toast.makeText(activity.selfRef, "List finished", Toast.LENGTH_SHORT).show();
        if (activity.videoView != null && activity.videoView.isPlaying()) {
            activity.videoView.stopPlayback();
        }
        activity.finish();
    }
}
