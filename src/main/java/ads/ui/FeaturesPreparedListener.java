/*
 * Once the media player reports it is prepared, shows the activity's media controller, skipping
 * the call while that field is still null.
 */
package ads.ui;

import android.media.MediaPlayer;
import android.widget.MediaController;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.FeaturesViewActivity;

public final class FeaturesPreparedListener implements MediaPlayer.OnPreparedListener {
    public final FeaturesViewActivity activity;

    public FeaturesPreparedListener(FeaturesViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MediaController mediaController = activity.mediaController;
        if (mediaController != null) {
            mediaController.show();
        }
    }
}
