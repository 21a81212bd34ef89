/*
 * Applies a new trim range from the range seekbar to the trimmer activity. It seeks the player
 * when the start moves, stores both bounds in seconds, and updates the two time labels. For trim
 * type 3 it also tints the save menu icon to show whether the range is valid. The stored
 * startSeconds and endSeconds are later read by the seekbar listener and by the trim command.
 */
package app.trimmer;

import a4.VideoPlayer;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.ActVideoTrimmer;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.seekbar.interfaces.OnRangeChangedListener;

public final class RangeChangeListener implements OnRangeChangedListener {
    public final ActVideoTrimmer trimmer;

    public RangeChangeListener(ActVideoTrimmer actVideoTrimmer) {
        this.trimmer = actVideoTrimmer;
    }

    public final void onRangeChanged(Number start, Number end) {
        ActVideoTrimmer actVideoTrimmer = this.trimmer;
        // Both values are cast to Long, so the seekbar must report Long values; any other Number
        // type throws ClassCastException.
        long newStart = ((Long) start).longValue();
        long newEnd = ((Long) end).longValue();
        // The comparison must run before startSeconds is overwritten below. Only a moved start
        // seeks, converting seconds to milliseconds: a start of 12 seeks to 12000. The position
        // seekbar is hidden whenever the start changes.
        if (actVideoTrimmer.startSeconds != newStart) {
            VideoPlayer player = actVideoTrimmer.player;
            if (player != null) {
                player.seekTo(player.getCurrentWindowIndex(), 1000 * newStart);
            }
            actVideoTrimmer.seekbar.setVisibility(View.INVISIBLE);
        }
        actVideoTrimmer.startSeconds = newStart;
        actVideoTrimmer.endSeconds = newEnd;
        actVideoTrimmer.startTimeText.setText(TimeFormat.toDisplayTime(newStart));
        actVideoTrimmer.endTimeText.setText(TimeFormat.toDisplayTime(newEnd));
        // Only type 3 updates the save icon and invalidRange; other types leave invalidRange as it
        // was.
        if (actVideoTrimmer.trimType == 3) {
            // Any failure while tinting, such as a menu item without an icon, is printed and
            // swallowed, so the range and labels set above stay updated.
            try {
                MenuItem menuItem = actVideoTrimmer.saveMenuItem;
                if (menuItem != null) {
                    // A span of zero or less marks the range invalid; the icon then turns grey.
                    if (newEnd - newStart > 0) {
                        menuItem.getIcon().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(actVideoTrimmer, R.color.white), PorterDuff.Mode.SRC_IN));
                        actVideoTrimmer.invalidRange = false;
                    } else {
                        menuItem.getIcon().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(actVideoTrimmer, android.R.color.darker_gray), PorterDuff.Mode.SRC_IN));
                        actVideoTrimmer.invalidRange = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
