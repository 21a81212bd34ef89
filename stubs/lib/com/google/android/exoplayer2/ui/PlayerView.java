// Stand-in for ExoPlayer's PlayerView: shows the player's frame at its position when it is ready.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import a4.MediaTimeline;
import a4.PlaybackPlayer;
import a4.VideoPlayer;

public class PlayerView extends FrameLayout {
    private final ImageView surface;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new ImageView(context);
        surface.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(surface, new LayoutParams(-1, -1));
    }

    public View getVideoSurfaceView() {
        return surface;
    }

    public void setPlayer(final VideoPlayer player) {
        player.g(new PlaybackPlayer.Listener() {
            public void onPlayerStateChanged(int state, boolean playWhenReady) {
                // Only a still frame taken when the state turns ready is shown, while ExoPlayer's
                // PlayerView renders the video continuously on its surface.
                if (state == 3) showFrame(player);
            }

            public void onTimelineChanged(MediaTimeline timeline) {
            }
        });
    }

    void showFrame(VideoPlayer player) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(player.uri.getPath());
            Bitmap frame = r.getFrameAtTime(player.getCurrentPosition() * 1000);
            if (frame != null) surface.setImageBitmap(frame);
            r.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
