/*
 * Stops the media projection held in VideoViewActivity's static field when run, and does nothing
 * if that field is null.
 */
package ads.ui;

import android.media.projection.MediaProjection;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

public final class ProjectionStopRunnable implements Runnable {
    @Override
    public final void run() {
        MediaProjection projection = VideoViewActivity.mediaProjection;
        if (projection != null) {
            projection.stop();
        }
    }
}
