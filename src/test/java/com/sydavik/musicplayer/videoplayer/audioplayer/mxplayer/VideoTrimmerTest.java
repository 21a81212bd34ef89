/*
 * Tests the video cutter: FolderListActivity's cut sheet and picker chooser, then ActVideoTrimmer
 * on a four-second Matroska clip with its two seekbars, save through ffmpeg, cancel and failure.
 * The source clip is encoded once per class and copied into each test's Movies folder, which is
 * set up as host media before every test. startTrimmer waits for the real ffmpeg worker threads by
 * polling and draining the main looper. Seekbar gestures are placed from the widget's value range
 * and thumb inset, so each drag lands on a whole second.
 */
package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.VideoView;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.google.gson.Gson;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.ActVideoTrimmer;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.VideoViewActivity;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.seekbar.widgets.CrystalRangeSeekbar;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.seekbar.widgets.CrystalSeekbar;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import ads.ui.ClickUtils;
import host.HostMedia;
import host.HostMediaInfo;
import trim.TrimOptions;

@RunWith(RobolectricTestRunner.class)
public class VideoTrimmerTest {
    /**
     * The class rule keeps the encoded source for every test, and the static source field
     * remembers that it has been made.
     */
    @ClassRule public static TemporaryFolder media = new TemporaryFolder();
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    static File source;
    File clip;
    /**
     * trimmerShowsTheVideoAndFollowsBothSeekbars checks that this row resolves to the copied
     * clip's path.
     */
    static final String PICKED = MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/1";

    // A 4-second clip in Matroska with PCM sound: ffmpeg cannot stream-copy it into .mp4, so a trim
    // needs the retry, which re-encodes.
    @Before
    public void setUp() throws Exception {
        if (source == null) {
            source = new File(media.getRoot(), "clip.mkv");
            // -g 1 makes every frame a keyframe; -t 4 and sine=d=4 give four seconds of both
            // picture and sound.
            assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-nostdin", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10",
                    "-f", "lavfi", "-i", "sine=d=4", "-t", "4", "-pix_fmt", "yuv420p", "-g", "1", "-c:a", "pcm_s16le", source.getPath())
                    .inheritIO().start().waitFor());
        }
        clip = new File(tmp.getRoot(), "Movies/clip.mkv");
        clip.getParentFile().mkdirs();
        // Each test gets its own fresh copy in its own temporary folder, so files written by a
        // trim do not carry over.
        Files.copy(source.toPath(), clip.toPath());
        HostMedia.install(tmp.getRoot());
        HostMediaInfo.registerFolder(tmp.getRoot());
        // ClickUtils.lastClickTime is static and outlives each test, so it is reset here before
        // the looper clock is moved on 600 ms.
        ClickUtils.lastClickTime = 0;
        VideoTestKit.idleFor(600);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // ffmpeg runs on worker threads; the main looper gets their results
        for (long end = System.currentTimeMillis() + 60_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            VideoTestKit.idle();
        }
        // If the deadline passes first, this assertion fails the test.
        assertTrue(done.getAsBoolean());
    }

    static ActVideoTrimmer startTrimmer() throws Exception {
        // The default options are trim type 1 with an empty extras object.
        return startTrimmer(PICKED, "{\"trimType\":1,\"extras\":{}}");
    }

    static ActVideoTrimmer startTrimmer(String uri, String options) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActVideoTrimmer.class)
                .putExtra("trim_video_uri", uri).putExtra("trim_video_option", options);
        ActVideoTrimmer trimmer = Robolectric.buildActivity(ActVideoTrimmer.class, intent).setup().get();
        // The range seekbar becoming visible marks the end of loading; the idle after it runs
        // whatever loading posted last.
        await(() -> trimmer.rangeSeekbar.getVisibility() == View.VISIBLE);
        VideoTestKit.idle();
        return trimmer;
    }

    // x of a value on a seekbar laid out like the widgets: thumbRadius inset at both ends
    static float x(View bar, float radius, long max, long value) {
        // The product is a float because radius is a float; with width 200, radius 10, max 4 and
        // value 1, x = 10 + 1·180/4 = 55.
        return radius + value * (bar.getWidth() - 2 * radius) / max;
    }

    static void slide(CrystalRangeSeekbar bar, long from, long to) {
        float y = bar.getHeight() / 2f;
        VideoTestKit.drag(bar, x(bar, bar.thumbRadius, bar.maxValue, from), y, x(bar, bar.thumbRadius, bar.maxValue, to), y);
    }

    static void tap(CrystalSeekbar bar, long value) {
        float x = x(bar, bar.thumbRadius, bar.maxValue, value), y = bar.getHeight() / 2f;
        // A drag that starts and ends at the same x is a tap on that value.
        VideoTestKit.drag(bar, x, y, x, y);
    }

    @Test
    public void cutButtonOpensTheChooserAndThePickedVideoOpensTheTrimmer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FolderListActivity.class).putExtra("MEDIA_TYPE", "video");
        FolderListActivity folders = Robolectric.buildActivity(FolderListActivity.class, start).setup().get();
        VideoTestKit.idle();
        folders.findViewById(R.id.cutVideo).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet that opens is the activity's own cropCutDialog, and it is showing.
        assertTrue(sheet == folders.cropCutDialog && sheet.isShowing());
        sheet.findViewById(R.id.cutVideoView).performClick();

        // The pick intent is wrapped in a chooser and started for a result.
        Intent chooser = shadowOf(folders).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, pick.getData());
        assertEquals("video/*", pick.getType());

        // A result is fed back as though the chooser returned the picked URI.
        shadowOf(folders).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse(PICKED)));
        VideoTestKit.idle();
        assertFalse(sheet.isShowing());
        Intent trim = shadowOf(folders).getNextStartedActivityForResult().intent;
        assertEquals(ActVideoTrimmer.class.getName(), trim.getComponent().getClassName());
        assertEquals(PICKED, trim.getStringExtra("trim_video_uri"));
        // The options travel as JSON and are read back with Gson into TrimOptions.
        TrimOptions options = new Gson().fromJson(trim.getStringExtra("trim_video_option"), TrimOptions.class);
        assertEquals(1, options.trimType);
        assertNotNull(options.extras);
    }

    @Test
    public void trimmerShowsTheVideoAndFollowsBothSeekbars() throws Exception {
        ActVideoTrimmer trimmer = startTrimmer();
        assertEquals(clip.getPath(), trimmer.uri.getPath());
        assertEquals(View.GONE, trimmer.progressView.getVisibility());
        // totalDuration is in seconds, while the player reports milliseconds.
        assertEquals(4, trimmer.totalDuration);
        assertEquals(4000, trimmer.player.getDuration());
        assertTrue(trimmer.player.isPlaying());
        // The strip has eight thumbnails, and each one has a drawable by the time loading ends.
        assertEquals(8, trimmer.thumbnailViews.size());
        trimmer.thumbnailViews.forEach(v -> assertNotNull(v.getDrawable()));
        assertEquals(4, trimmer.seekbar.maxValue);
        assertEquals(4, trimmer.rangeSeekbar.maxValue);
        assertEquals(0, trimmer.startSeconds);
        assertEquals(4, trimmer.endSeconds);
        assertEquals("00:00", trimmer.startTimeText.getText().toString());
        assertEquals("00:04", trimmer.endTimeText.getText().toString());

        // A tap at 2 on the position bar seeks the player to 2000 ms.
        tap(trimmer.seekbar, 2);
        assertEquals(2000, trimmer.player.getCurrentPosition());
        // The start thumb moves from 0 to 1 and the end thumb from 4 to 3; the player then jumps
        // to the new start, 1000 ms, and the position bar is hidden.
        slide(trimmer.rangeSeekbar, 0, 1);
        slide(trimmer.rangeSeekbar, 4, 3);
        assertEquals(1, trimmer.startSeconds);
        assertEquals(3, trimmer.endSeconds);
        assertEquals("00:01", trimmer.startTimeText.getText().toString());
        assertEquals("00:03", trimmer.endTimeText.getText().toString());
        assertEquals(1000, trimmer.player.getCurrentPosition());
        assertEquals(View.INVISIBLE, trimmer.seekbar.getVisibility());
        // the range keeps the 2-second gap of trim type 1
        slide(trimmer.rangeSeekbar, 3, 2);
        assertEquals(3, trimmer.endSeconds);

        // A click on the video surface pauses playback and shows the play button.
        trimmer.playerView.getVideoSurfaceView().performClick();
        assertFalse(trimmer.player.isPlaying());
        assertEquals(View.VISIBLE, trimmer.playButton.getVisibility());
        trimmer.playButton.performClick();
        assertTrue(trimmer.player.isPlaying());
        // playback stops at the end of the range
        VideoTestKit.idleFor(2500);
        assertFalse(trimmer.player.isPlaying());
        assertEquals(3, trimmer.seekbar.startValue);
    }

    @Test
    public void aFileLinkAndEachTrimTypeSetUpTheRange() throws Exception {
        // a file:// link has no provider row: its path is taken from the link
        ActVideoTrimmer trimmer = startTrimmer(Uri.fromFile(clip).toString(), "{\"trimType\":1}");
        assertEquals(clip.getPath(), trimmer.uri.getPath());
        assertEquals(4, trimmer.endSeconds);
        // fixed duration: the range keeps the configured second
        trimmer = startTrimmer(PICKED, "{\"trimType\":2,\"setting\":[1]}");
        assertEquals(1, trimmer.endSeconds);
        // Dragging the start thumb from 0 to 2 moves the whole one-second window, so the range
        // becomes 2 to 3.
        slide(trimmer.rangeSeekbar, 0, 2);
        assertEquals(2, trimmer.startSeconds);
        assertEquals(3, trimmer.endSeconds);
        // min-max duration: set up with both thumbs at 0, the end thumb then drawn out
        trimmer = startTrimmer(PICKED, "{\"trimType\":4}");
        // Trim type 4 in the options is held as trimMode 3.
        assertEquals(3, trimmer.trimMode);
        slide(trimmer.rangeSeekbar, 0, 3);
        assertEquals(0, trimmer.startSeconds);
        assertEquals(3, trimmer.endSeconds);
    }

    @Test
    public void positionSeekbarKeepsInsideTheRange() throws Exception {
        ActVideoTrimmer trimmer = startTrimmer();
        slide(trimmer.rangeSeekbar, 0, 1);
        slide(trimmer.rangeSeekbar, 4, 3);
        tap(trimmer.seekbar, 4);
        // A tap at 4, past the end, pins the thumb at 3, and the player stays at 1000 ms.
        assertEquals(3, trimmer.seekbar.startValue);
        assertEquals(1000, trimmer.player.getCurrentPosition());
        // before the start while playing: the thumb and the player go to the start
        trimmer.player.seekTo(0, 2000);
        tap(trimmer.seekbar, 0);
        assertEquals(1, trimmer.seekbar.startValue);
        assertEquals(1000, trimmer.player.getCurrentPosition());
        // while paused only the thumb moves
        trimmer.performAction();
        trimmer.player.seekTo(0, 2000);
        tap(trimmer.seekbar, 0);
        assertEquals(1, trimmer.seekbar.startValue);
        // With playback paused, the player keeps the 2000 ms it was moved to.
        assertEquals(2000, trimmer.player.getCurrentPosition());
    }

    @Test
    public void saveTrimsTheRangeThroughTheRetryAndOpensTheResult() throws Exception {
        ActVideoTrimmer trimmer = startTrimmer();
        slide(trimmer.rangeSeekbar, 0, 1);
        slide(trimmer.rangeSeekbar, 4, 3);
        // Save is triggered by clicking the menu item's action view.
        trimmer.saveMenuItem.getActionView().performClick();
        assertTrue(ShadowDialog.getLatestDialog() == trimmer.progressDialog && trimmer.progressDialog.isShowing());
        // The trimmer finishing marks that the trim and the retry are both done.
        await(trimmer::isFinishing);
        assertFalse(trimmer.progressDialog.isShowing());

        File out = new File(trimmer.outputPath);
        assertTrue(out.isFile());
        // ffprobe prints only the container duration, with no key, as one number.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", out.getPath()).start();
        double seconds = Double.parseDouble(new String(probe.getInputStream().readAllBytes()).trim());
        // The range 1 to 3 should give 2 seconds, within 0.1.
        assertEquals(2.0, seconds, 0.1);

        Intent result = shadowOf(trimmer).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), result.getComponent().getClassName());
        // The output path reaches the viewer as the trimmed_video_path extra.
        assertEquals(out.getPath(), result.getStringExtra("trimmed_video_path"));
        VideoViewActivity viewer = Robolectric.buildActivity(VideoViewActivity.class, result).setup().get();
        VideoTestKit.idle();
        VideoView video = viewer.findViewById(R.id.trimmedVideoView);
        assertEquals(out.getPath(), shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        // The media scanner is told about the output asynchronously, so this waits for it.
        await(() -> ShadowMediaScannerConnection.getSavedPaths().contains(out.getPath()));
    }

    @Test
    public void cancelStopsFfmpegAndCloseLeaves() throws Exception {
        ActVideoTrimmer trimmer = startTrimmer();
        // This time save goes through the menu id rather than the action view.
        shadowOf(trimmer).clickMenuItem(R.id.action_save);
        trimmer.progressDialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(trimmer.progressDialog.isShowing());
        // FFmpegKitConfig.running empties once every ffmpeg session has ended.
        await(FFmpegKitConfig.running::isEmpty);
        VideoTestKit.idle();
        // cancelled (255): no retry, no result
        assertFalse(new File(trimmer.outputPath).exists());
        assertFalse(trimmer.isFinishing());

        // The close button finishes the trimmer.
        trimmer.findViewById(R.id.trimClose).performClick();
        assertTrue(trimmer.isFinishing());
    }

    @Test
    public void aSecondFailureToldAndTheDialogClosed() throws Exception {
        ActVideoTrimmer trimmer = startTrimmer();
        // Pointing the URI at a file that does not exist makes the first attempt and the retry
        // both fail, so the toast is shown and the activity stays open.
        trimmer.uri = Uri.parse(new File(tmp.getRoot(), "missing.mkv").getPath());
        shadowOf(trimmer).clickMenuItem(R.id.action_save);
        await(() -> "Failed to trim the video".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(trimmer.progressDialog.isShowing());
        assertFalse(trimmer.isFinishing());
    }
}
