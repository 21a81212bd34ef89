/*
 * Makes test clips with the ffmpeg binary, drains Robolectric's main looper, and builds touches
 * and text lookups for the video tests. touch keeps the time of the last ACTION_DOWN in a static
 * field, so every later event of the same gesture carries it, and drag depends on that by always
 * starting with a down.
 */
package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

/** Clips made with ffmpeg, touches and lookups shared by the video list, search and crop tests. */
final class VideoTestKit {
    // A 160x120 test picture of the given length in seconds.
    static File clip(File dir, String name, int seconds) throws Exception {
        // mkdirs is harmless when the folder already exists, so several clips can share one
        // folder.
        dir.mkdirs();
        File file = new File(dir, name);
        // ffmpeg must be on the PATH; lavfi's testsrc at 10 frames a second gives a clip of
        // exactly the requested seconds.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-nostdin", "-f", "lavfi", "-i",
                "testsrc=size=160x120:rate=10", "-t", String.valueOf(seconds), "-pix_fmt", "yuv420p", file.getPath())
                .inheritIO().start();
        assertEquals(0, p.waitFor());
        return file;
    }

    static void idle() {
        // idle runs every task that is due without moving the clock; idleFor moves it, which lets
        // timed callbacks such as a long-press fire.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Shared by every view and test, and overwritten on each ACTION_DOWN.
     */
    static long down;

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) down = now;
        // The last argument of obtain is metaState, so the event carries no modifier keys.
        MotionEvent e = MotionEvent.obtain(down, now, action, x, y, 0);
        view.dispatchTouchEvent(e);
        // The event goes back to the pool once it has been dispatched.
        e.recycle();
    }

    static void drag(View view, float x0, float y0, float x1, float y1) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        // A stop at the midpoint means the view sees two moves before the up; when start and end
        // are the same point, the whole drag is a tap in place.
        touch(view, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2);
        touch(view, MotionEvent.ACTION_MOVE, x1, y1);
        touch(view, MotionEvent.ACTION_UP, x1, y1);
    }

    // The first TextView under root showing exactly this text, or null.
    static TextView findText(View root, String text) {
        // The search is depth-first with the root checked first; contentEquals compares the whole
        // text, so a partial match is not enough.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
