/*
 * Shows bars through SnackbarUtils under an anchor that sits inside the activity's content frame.
 * Each bar is followed through a callback that logs every show and dismissal with its event code.
 * The tests check the text and action button, that clicking the action runs it and dismisses the
 * bar, and that a new bar replaces the one on screen. They also check that a short bar times out
 * and that an anchor with no frame above it is refused.
 */
package com.karumi.dexter.listener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnackbarUtilsTest {
    final List<String> log = new ArrayList<>();

    /**
     * Each log entry carries the bar's name, so the order of events across several bars can be
     * asserted.
     */
    BaseTransientBottomBar.d_2<Snackbar> callback(String name) {
        return new BaseTransientBottomBar.d_2<Snackbar>() {
            @Override public void onShown(Snackbar bar) { log.add(name + " shown"); }
            @Override public void onDismissed(Snackbar bar, int event) { log.add(name + " gone " + event); }
        };
    }

    static TextView text(ViewGroup content) { return content.findViewById(R.id.snackbar_text); }

    @Test
    public void showsOneBarAtATimeUnderTheContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        LinearLayout column = new LinearLayout(activity);
        View anchor = new View(activity);
        column.addView(anchor);
        content.addView(column);

        // -2 is Snackbar's indefinite length, so this bar stays until its action is clicked.
        SnackbarUtils.show(anchor, "Permission denied", -2, "Retry", v -> log.add("retry"), callback("a"));
        assertEquals("Permission denied", text(content).getText().toString());
        View action = content.findViewById(R.id.snackbar_action);
        assertEquals(View.VISIBLE, action.getVisibility());
        action.performClick();
        // Event 1 is the action dismissal. The action listener runs before the bar reports that it
        // is gone.
        assertEquals(List.of("a shown", "retry", "a gone 1"), log);
        // Once dismissed, the bar's views are removed from the content.
        assertNull(text(content));

        // A second bar replaces the first at once; a short one times out after 1.5 s.
        log.clear();
        SnackbarUtils.show(anchor, "first", 0, null, null, callback("b"));
        // An empty action text leaves the action button hidden, so this listener never runs.
        SnackbarUtils.show(anchor, "second", -1, "", v -> log.add("never"), callback("c"));
        assertEquals("second", text(content).getText().toString());
        assertEquals(View.GONE, content.findViewById(R.id.snackbar_action).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        // The first bar is dismissed with event 4, the consecutive-bar event, before the second is
        // shown. At 1400 ms the second bar's short timeout has not yet run out.
        assertEquals(List.of("b shown", "b gone 4", "c shown"), log);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Event 2 is the timeout, reached after 1600 ms in total.
        assertEquals("c gone 2", log.get(3));
        assertNull(text(content));
    }

    @Test
    public void anchorWithoutAFrameIsRejected() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A view with no parent has no frame to host the bar.
        assertThrows(IllegalArgumentException.class,
                () -> SnackbarUtils.show(new View(activity), "x", 0, null, null, null));
    }
}
