/*
 * Drives PlayerController on a real two-second clip and checks its playback states and the
 * durations and positions it reports. The ffmpeg command-line tool renders the clip into a
 * temporary folder. The main looper is advanced by hand, so each report can only happen while the
 * test idles it.
 */
package app.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerControllerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    final List<Long> positions = new ArrayList<>();
    final List<Long> durations = new ArrayList<>();

    /**
     * Runs the main looper's tasks that fall due within ms of simulated time; 0 runs only those
     * already due.
     */
    static void idleFor(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    @Test
    public void preparesPlaysSeeksAndReportsProgress() throws Exception {
        File clip = new File(tmp.getRoot(), "clip.mp4");
        // A generated test pattern, 160×120 at 10 frames per second. The test needs ffmpeg on the
        // path and fails if ffmpeg exits with a non-zero code.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-nostdin", "-f", "lavfi", "-i",
                "testsrc=size=160x120:rate=10", "-t", "2", "-pix_fmt", "yuv420p", clip.getPath()).inheritIO().start();
        assertEquals(0, p.waitFor());
        Context context = RuntimeEnvironment.getApplication();
        PlayerController controller = new PlayerController(context);
        controller.progressListener = new PlayerController.ProgressListener() {
            @Override public void onPositionChanged(long position) { positions.add(position); }
            @Override public void onDurationChanged(long duration) { durations.add(duration); }
        };

        controller.setMediaUri(context, clip.getPath());
        assertEquals(2, controller.player.getPlaybackState());
        idleFor(0);
        assertEquals(3, controller.player.getPlaybackState());
        // Exactly one duration report arrives once the clip is prepared: its two seconds, in
        // milliseconds.
        assertEquals(List.of(2000L), durations);
        assertEquals(0L, (long) positions.get(positions.size() - 1));
        assertFalse(controller.isPlaying());

        // Playing: the tick lands on the next whole second of position.
        positions.clear();
        controller.setPlayWhenReady(true);
        assertTrue(controller.isPlaying());
        idleFor(1000);
        // Starting playback reports 0 at once, and the next report comes one second of looper time
        // later.
        assertEquals(List.of(0L, 1000L), positions);

        // A scrub stop seeks and reports at once.
        controller.a(1500);
        assertEquals(1500L, (long) positions.get(positions.size() - 1));

        // Pausing cancels the pending tick and freezes the position.
        controller.setPlayWhenReady(false);
        assertFalse(controller.isPlaying());
        int reports = positions.size();
        idleFor(3000);
        // Three seconds of idling later, the player still sits at 1500 and no further report was
        // added.
        assertEquals(1500L, controller.player.getCurrentPosition());
        assertEquals(reports, positions.size());
    }
}
