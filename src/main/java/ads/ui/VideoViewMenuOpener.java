/*
 * Shows the player's popup menu anchored on the settings button whenever the listened view is
 * clicked; the clicked view itself is not used.
 */
package ads.ui;

import android.view.View;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

public final class VideoViewMenuOpener implements View.OnClickListener {

    public final VideoViewActivity activity;

    public VideoViewMenuOpener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showPopupMenu(this.activity.settingsButton);
    }
}
