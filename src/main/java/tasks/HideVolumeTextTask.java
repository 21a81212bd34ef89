package tasks;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

/**
 * Kind 1 hides the player's volume text after a gesture; kind 2 tells the trimmer's user that the
 * trim failed.
 */
public final class HideVolumeTextTask implements Runnable {
    public final int kind;
    public final Object target;

    public HideVolumeTextTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // target must match kind: a VideoViewActivity for 1, any Context otherwise, or the cast
        // throws ClassCastException. Run on the main thread.
        if (kind == 1) {
            ((VideoViewActivity) target).volumeText.setVisibility(View.GONE);
        } else {
            Toast.makeText((Context) target, "Failed to trim the video", Toast.LENGTH_SHORT).show();
        }
    }
}
