/*
 * Plays one of two bundled video resources, chosen by the "song" extra: 1 picks one resource and
 * any other value picks the other. The VideoView gets a MediaController, the URI and a prepared
 * listener before playback starts. onResume starts playback again each time the activity returns
 * to the foreground.
 */
package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import ads.ui.FeaturesPreparedListener;

public final class FeaturesViewActivity extends f.d_2{

    public VideoView videoView;

    public MediaController mediaController;

    public Uri videoUri;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.video_view);

        Bundle extra = getIntent().getExtras();

        int index;

        // Without extras, videoUri keeps its current value, which is null on a fresh instance.
        if (extra != null) {

            // getInt returns 0 for a missing key, so a bundle without "song" selects the second
            // resource.
            index = extra.getInt("song");

            if (index == 1) {
                videoUri = Uri.parse("android.resource://" + getPackageName() + "/2131755047");

            }else {

                videoUri = Uri.parse("android.resource://" + getPackageName() + "/2131755048");
            }
        }
        // Each call below is guarded because findViewById returns null when the layout lacks this
        // id.
        videoView = findViewById(R.id.video_view);
        mediaController = new MediaController(this);
        if (videoView != null) {
            videoView.setMediaController(mediaController);
        }
        if (videoView != null) {
            videoView.setVideoURI(videoUri);
        }
        if (videoView != null) {
            videoView.setOnPreparedListener(new FeaturesPreparedListener(this));
        }
        if (videoView != null) {
            videoView.start();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs after onCreate too, so start is also called on first launch.
        if (videoView != null) {
            videoView.start();
        }
    }
}
