/*
 * Starts a new background thread that runs the video view activity's BackgroundTask wrapped in a
 * DispatchRunnable, so that work happens off the calling thread.
 */
package app.trimmer;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.VideoViewActivity;

import kotlin.jvm.internal.Intrinsics;

import u4.DispatchRunnable;

public final class ScanStartRunnable implements Runnable {
    public final VideoViewActivity activity;

    public ScanStartRunnable(VideoViewActivity videoViewActivity) {
        this.activity = videoViewActivity;
    }

    @Override
    public final void run() {
        VideoViewActivity videoViewActivity = this.activity;
        // Fails fast with a Kotlin null check if the held activity is null.
        Intrinsics.checkNotNullParameter(videoViewActivity, "this$0");
        new Thread(new DispatchRunnable(1, new VideoViewActivity.BackgroundTask(videoViewActivity))).start();
    }
}
