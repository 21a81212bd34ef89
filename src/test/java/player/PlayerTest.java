/*
 * Tests the full-screen player activity on real clips generated with ffmpeg and registered with
 * HostMediaInfo, which the tests then use to prepare, advance and complete playback. Static
 * helpers here are shared with the other player tests. They build clips, idle the main looper on
 * its fake clock, turn files into a library intent and send one-finger swipes. Before each test
 * the setup resets the static videoUri and the screen brightness and makes two clips that differ
 * only by path. The tests cover control timeouts, seeking, gestures, sizing, orientation, resuming
 * and links from other apps.
 */
package player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

import host.HostMedia;
import host.HostMediaInfo;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import model.VideoItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The full-screen player. */
@RunWith(RobolectricTestRunner.class)
// The player reads the clock through System.currentTimeMillis; instrumented, it runs on the looper's clock.
@Config(instrumentedPackages = "com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer")
public class PlayerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    File a, b;

    /** A 2-second 160x120 clip with a sine tone, plus extra ffmpeg arguments before the output. */
    static File clip(File file, String... extra) throws Exception {
        // The lavfi inputs synthesise a 10 fps test pattern and a sine tone. Extra arguments come
        // after these two inputs, so a caller can add more inputs and -map options, and -shortest
        // trims the output to the shorter stream.
        ArrayList<String> cmd = new ArrayList<>(java.util.Arrays.asList("ffmpeg", "-y", "-v", "error",
                "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=2", "-f", "lavfi", "-i", "sine=duration=2"));
        cmd.addAll(java.util.Arrays.asList(extra));
        cmd.addAll(java.util.Arrays.asList("-shortest", "-c:v", "mpeg4", "-c:a", "aac", file.getPath()));
        // inheritIO sends ffmpeg's error output to the test log, and a non-zero exit status fails
        // the test here; ffmpeg must be on the PATH.
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        return file;
    }

    static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs every delayed message due in that
        // span, so timeouts are reached without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static VideoViewActivity play(ActivityController<VideoViewActivity> c) {
        // setup takes the activity to resumed, and prepare then tells the video view its media is
        // ready, which starts playback.
        VideoViewActivity activity = c.setup().get();
        HostMediaInfo.prepare(activity.videoView);
        return activity;
    }

    static ActivityController<VideoViewActivity> library(int position, File... files) {
        ArrayList<VideoItem> list = new ArrayList<>();
        for (File f : files) {
            // Each item claims 2000 ms to match the generated clips, and is titled by its file
            // name without .mp4.
            list.add(new VideoItem(2000, f.getPath(), f.getName().replace(".mp4", "")));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoViewActivity.class)
                .putExtra("FOLDER_ITEMS", list).putExtra("ITEM_POSITION", position);
        return Robolectric.buildActivity(VideoViewActivity.class, intent);
    }

    // One finger: down at the first point, moves through the others, lifts at the last.
    static void swipe(Activity activity, float... xy) {
        // xy holds x,y pairs: the first pair is DOWN, the last is UP and any between are MOVE. All
        // share one down time, with event times stepping by the index so they increase; a two-pair
        // call such as 100,100,100,100 is a tap.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis() + i, action, xy[i], xy[i + 1], 0));
        }
    }

    @Before
    public void clips() throws Exception {
        VideoViewActivity.videoUri = null;
        // A known system brightness of 128 gives the brightness gesture a fixed starting point.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        a = clip(tmp.newFile("a.mp4"));
        // b is a byte copy of a, so path and title assertions tell which clip is loaded.
        b = Files.copy(a.toPath(), tmp.getRoot().toPath().resolve("b.mp4")).toFile();
        HostMediaInfo.register(a);
        HostMediaInfo.register(b);
    }

    @Test
    public void playsTheListWithTimesControlsNextAndPrevious() {
        VideoViewActivity p = play(library(0, a, b));
        assertEquals("a", p.titleText.getText().toString());
        assertEquals("00:02", p.totalTimeText.getText().toString());
        assertEquals(2000, p.videoSeekBar.getMax());
        assertTrue(p.videoView.isPlaying());
        // While playing only the pause button shows; playPauseButton is the one offered after a
        // return from the background.
        assertEquals(View.GONE, p.playPauseButton.getVisibility());
        assertEquals(View.VISIBLE, p.pauseButton.getVisibility());
        assertEquals(View.VISIBLE, p.musicControls.getVisibility());
        // Three seconds without touches hide the controls and the header.
        idle(3000);
        assertEquals(View.GONE, p.musicControls.getVisibility());
        assertEquals(View.GONE, p.headerView.getVisibility());
        // A tap brings the controls back after its delay.
        swipe(p, 100, 100, 100, 100);
        idle(400);
        assertEquals(View.VISIBLE, p.musicControls.getVisibility());
        int start = p.videoView.getCurrentPosition();
        // After 1000 ms the text reads 00:01, the seek bar follows the position, and the position
        // is saved in default preferences keyed by the clip's path.
        HostMediaInfo.advance(p.videoView, 1000);
        idle(200);
        assertEquals("00:01", p.currentPositionText.getText().toString());
        assertEquals(start + 1000, p.videoSeekBar.getProgress());
        assertEquals(start + 1000, PreferenceManager.getDefaultSharedPreferences(p).getInt(a.getPath(), 0));
        // The user drags the seek bar to its middle: the video seeks there and shows the frame.
        long t = SystemClock.uptimeMillis();
        // A down event at half the bar's width seeks there; with max 2000 only a range is checked,
        // from just past the earlier position up to 1900.
        p.videoSeekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.videoSeekBar.getWidth() / 2f, 5, 0));
        int middle = p.videoSeekBar.getProgress();
        assertTrue(middle > start + 100 && middle < 1900);
        assertEquals(middle, p.videoView.getCurrentPosition());
        assertEquals(middle, VideoViewActivity.seekBarProgress);
        assertEquals(View.VISIBLE, p.seekPreviewImage.getVisibility());
        // The preview shows a frame of the clip, 160 pixels wide like the generated video.
        assertEquals(160, ((BitmapDrawable) p.seekPreviewImage.getDrawable()).getBitmap().getWidth());
        // Five quiet seconds hide the controls again.
        idle(5000);
        assertEquals(View.GONE, p.musicControls.getVisibility());
        p.pauseButton.performClick();
        assertFalse(p.videoView.isPlaying());
        assertEquals(View.VISIBLE, p.playButton.getVisibility());
        p.playButton.performClick();
        assertTrue(p.videoView.isPlaying());

        // Forward wraps from the last item to the first and rewind goes back, so the title runs a,
        // b, a, b.
        p.forwardButton.performClick();
        assertEquals("b", p.titleText.getText().toString());
        assertEquals("00:02", p.totalTimeText.getText().toString());
        assertEquals(b.getPath(), shadowOf(p.videoView).getVideoPath());
        p.forwardButton.performClick();
        assertEquals("a", p.titleText.getText().toString());
        p.rewindButton.performClick();
        assertEquals("b", p.titleText.getText().toString());

        // With itemPosition set to 0, completion advances to b; completing b, the last item, ends
        // the list and finishes the activity.
        VideoViewActivity.itemPosition = 0;
        HostMediaInfo.complete(p.videoView);
        assertEquals("b", p.titleText.getText().toString());
        assertTrue(p.videoView.isPlaying());
        HostMediaInfo.complete(p.videoView);
        assertEquals("List finished", ShadowToast.getTextOfLatestToast());
        assertTrue(p.isFinishing());
    }

    @Test
    @Config(qualifiers = "land") // The player asks for landscape, so the phone is turned that way.
    public void swipesSeekAndSetBrightnessAndVolumeThenLockSizesAndOrientation() {
        ActivityController<VideoViewActivity> c = library(0, a);
        VideoViewActivity p = play(c);
        idle(3000);
        int start = p.videoView.getCurrentPosition();
        // A horizontal drag of 120 px over four points, the last one repeated, moves the position
        // forward by exactly 1400 ms and shows the seek text for about a second.
        swipe(p, 100, 300, 160, 300, 220, 300, 220, 300);
        assertEquals(start + 1400, p.videoView.getCurrentPosition());
        assertEquals(View.VISIBLE, p.scrollPositionText.getVisibility());
        idle(1100);
        assertEquals(View.GONE, p.scrollPositionText.getVisibility());

        // An upward drag of 120 px at x 40 raises the window brightness above half and shows the
        // bar with its value printed as a float.
        swipe(p, 40, 400, 40, 280, 40, 280);
        assertEquals(View.VISIBLE, p.brightnessSeekBar.getVisibility());
        assertTrue(p.getWindow().getAttributes().screenBrightness > 0.5f);
        assertEquals(String.valueOf((float) p.brightnessSeekBar.getProgress()), p.brightnessText.getText().toString());
        idle(1100);
        AudioManager audio = p.getSystemService(AudioManager.class);
        int before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The same upward drag at x 300 raises the music stream volume instead.
        swipe(p, 300, 400, 300, 280, 300, 280);
        assertEquals(View.VISIBLE, p.volumeText.getVisibility());
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > before);
        // After three seconds all four brightness and volume indicators are gone.
        idle(3000);
        for (View v : new View[]{p.brightnessSeekBar, p.brightnessText, p.volumeSeekBar, p.volumeText}) {
            assertEquals(View.GONE, v.getVisibility());
        }

        // Locking hides the controls and shows only the lock button, and taps are ignored until it
        // is pressed; afterwards every control is enabled again.
        p.lockedButton.performClick();
        assertEquals(View.GONE, p.musicControls.getVisibility());
        assertEquals(View.VISIBLE, p.lockButton.getVisibility());
        swipe(p, 100, 100, 100, 100);
        idle(400);
        assertEquals(View.GONE, p.musicControls.getVisibility());
        p.lockButton.performClick();
        assertEquals(View.VISIBLE, p.musicControls.getVisibility());
        assertEquals(View.GONE, p.lockButton.getVisibility());
        for (View v : new View[]{p.sizeScreenBackButton, p.hundredSizeButton, p.videoSeekBar, p.forwardButton}) {
            assertTrue(v.isEnabled());
        }

        // Widths are set in dp and converted with the display density: 400 dp for
        // sizeScreenButton, the full screen width for the back button and 1000 dp for
        // hundredSizeButton.
        float density = p.getResources().getDisplayMetrics().density;
        p.sizeScreenButton.performClick();
        assertEquals((int) (400 * density), p.videoView.getLayoutParams().width);
        p.sizeScreenBackButton.performClick();
        assertEquals(p.getResources().getDisplayMetrics().widthPixels, p.videoView.getLayoutParams().width);
        p.hundredSizeButton.performClick();
        assertEquals((int) (1000 * density), p.videoView.getLayoutParams().width);
        assertEquals(View.VISIBLE, p.sizeScreenButton.getVisibility());

        // The activity requests landscape on start; portraitButton requests portrait and then
        // offers landscapeButton.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, p.getRequestedOrientation());
        p.portraitButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, p.getRequestedOrientation());
        assertEquals(View.VISIBLE, p.landscapeButton.getVisibility());
        // The phone turns: the same player goes on from where it was.
        int position = p.videoView.getCurrentPosition();
        Configuration portrait = new Configuration(p.getResources().getConfiguration());
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        // Robolectric recreates the activity on a configuration change unless the activity handles
        // that change itself, so assertSame shows the player survives, keeping its position and
        // playback.
        c.configurationChange(portrait);
        assertSame(p, c.get());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, p.getRequestedOrientation());
        assertEquals(position, p.videoView.getCurrentPosition());
        assertTrue(p.videoView.isPlaying());
        p.landscapeButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, p.getRequestedOrientation());
    }

    @Test
    public void comingBackResumesWhereItWasLeft() {
        ActivityController<VideoViewActivity> c = library(0, a);
        VideoViewActivity p = play(c);
        HostMediaInfo.advance(p.videoView, 1500);
        int left = p.videoView.getCurrentPosition();
        // Pausing and stopping halts playback. After restart the position is kept and the play
        // button is offered instead of playing at once.
        c.pause().stop();
        assertFalse(p.videoView.isPlaying());
        c.restart().resume();
        assertEquals(left, p.videoView.getCurrentPosition());
        assertEquals(View.VISIBLE, p.playPauseButton.getVisibility());
        p.playPauseButton.performClick();
        assertTrue(p.videoView.isPlaying());
        assertEquals(left, p.videoView.getCurrentPosition());
        assertEquals(View.GONE, p.playPauseButton.getVisibility());

        // leaving with back ends the progress loop with the player
        p.onBackPressed();
        c.pause().stop().destroy();
        // After destroy no progressUpdater callback is left queued on progressHandler.
        assertFalse(p.progressHandler.hasCallbacks(p.progressUpdater));
    }

    @Test
    public void opensAVideoFromAnotherAppThenALibraryItem() throws Exception {
        File shared = tmp.newFolder("shared");
        Files.copy(a.toPath(), shared.toPath().resolve("holiday.mp4"));
        HostMedia.install(shared);
        HostMediaInfo.registerFolder(shared);
        Uri uri = Uri.parse("content://media/external/video/media/1");
        VideoViewActivity p = play(Robolectric.buildActivity(VideoViewActivity.class, new Intent(Intent.ACTION_VIEW, uri)));
        assertEquals("holiday.mp4", p.titleText.getText().toString());
        assertEquals("00:02", p.totalTimeText.getText().toString());
        assertEquals(uri.toString(), shadowOf(p.videoView).getVideoPath());
        assertTrue(p.videoView.isPlaying());
        assertEquals(View.VISIBLE, p.videoSeekBar.getVisibility());
        assertEquals(View.VISIBLE, p.pauseButton.getVisibility());
        // Other apps hand out content:// links, and only those reach the player.
        PackageManager pm = p.getPackageManager();
        // Both counts come from the manifest's intent filters, as Robolectric's package manager
        // reads them.
        assertEquals(1, pm.queryIntentActivities(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/mp4"), 0).size());
        assertTrue(pm.queryIntentActivities(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(a), "video/mp4"), 0).isEmpty());
        // a link that no provider answers for (here a file:// one sent to the player itself) is
        // named by its last segment
        VideoViewActivity f = play(Robolectric.buildActivity(VideoViewActivity.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(a))));
        assertEquals("a.mp4", f.titleText.getText().toString());
        assertTrue(f.videoView.isPlaying());

        // A library intent opened after the two links still plays its own item, by path and by
        // title.
        VideoViewActivity q = play(library(0, b));
        assertEquals("b", q.titleText.getText().toString());
        assertEquals(b.getPath(), shadowOf(q.videoView).getVideoPath());
    }
}
