/*
 * Mode 0 opens FeaturesViewActivity from a FolderListActivity with "song" set to 2. Any other mode
 * advances a VideoViewActivity to the next playlist item and starts it.
 */
package ads.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.FeaturesViewActivity;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.FolderListActivity;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity activity;

    public NavigationClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                FolderListActivity folderActivity = (FolderListActivity) activity;
                Intent intent = new Intent(folderActivity, FeaturesViewActivity.class);
                intent.putExtra("song", 2);
                folderActivity.startActivity(intent);
                break;
            }
            default: {
                VideoViewActivity videoActivity = (VideoViewActivity) activity;
                // Seeking is turned off before playback restarts.
                videoActivity.seekAllowed = false;
                // The position is static and shared. Past the end it wraps to 0, so with 5 items
                // position 4 goes to 0 and position 2 goes to 3.
                int nextItemPosition = VideoViewActivity.itemPosition + 1;
                VideoViewActivity.itemPosition = nextItemPosition != VideoViewActivity.playlist.size() ? nextItemPosition : 0;
                videoActivity.startPlayback();
                break;
            }
        }
    }
}
