/*
 * Plays the clip named by the "trimmed_video_path" extra in a VideoView, with a MediaController
 * anchored to it, and starts playback immediately. It then posts a ScanStartRunnable to the view.
 * BackgroundTask, when run, passes the same path to MediaScannerConnection.
 */
package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;

import app.trimmer.MediaScanListener;
import app.trimmer.ScanStartRunnable;

/**
 * Plays the trimmed clip from the "trimmed_video_path" extra and has it media-scanned once.
 */
public class VideoViewActivity extends Activity {
    public String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trimmed_video);
        path = getIntent().getStringExtra("trimmed_video_path");
        VideoView videoView = findViewById(R.id.trimmedVideoView);
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoPath(path);
        videoView.start();
        // Posting through the view delays the runnable until after the current layout pass.
        videoView.post(new ScanStartRunnable(this));
    }

    /** Scans the clip so that it shows in the media lists. */
    public static final class BackgroundTask implements Runnable {
        public final VideoViewActivity activity;

        public BackgroundTask(VideoViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // A null MIME array lets the scanner infer the type from the file extension; the path
            // must already be set, which onCreate does before posting.
            MediaScannerConnection.scanFile(activity, new String[]{activity.path}, null, new MediaScanListener());
        }
    }
}
