/*
 * Checks the video crop flow end to end with real ffmpeg. The folder screen's cut sheet picks a
 * video through a MediaStore ACTION_PICK and starts VideoCropActivity with input, output, name and
 * URI extras. On the crop screen, the CropRectView is dragged in video pixels and saved, and
 * ffprobe reads back the encoded output's size. openCropper sets the shared cropper, view and
 * mapping fields that dragVideo and the assertions use, so it must run before any drag, and each
 * call replaces them. Saving runs in cropper.session; the tests wait on its future, then idle the
 * looper so the result reaches the UI.
 */
package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer;

import static com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoTestKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.videoCropperResize.CropRectView;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.videoCropperResize.VideoCropActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import ads.ui.ClickUtils;
import app.ads.nativeview.ProcessingDialog;
import host.HostMedia;
import host.HostMediaInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoCropTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    final Application app = RuntimeEnvironment.getApplication();
    VideoCropActivity cropper;
    CropRectView view;
    /**
     * Frame-to-view mapping for a 160 by 120 source, filled by openCropper: one video pixel spans
     * scale view pixels, offset by left and top.
     */
    float scale, left, top;

    void openCropper(File in, File out) {
        // Registers the input file with HostMediaInfo before the activity opens it.
        HostMediaInfo.register(in);
        Intent intent = new Intent(app, VideoCropActivity.class).putExtra("VIDEO_CROP_INPUT_PATH", in.getPath())
                .putExtra("VIDEO_CROP_OUTPUT_PATH", out.getPath()).putExtra("VIDEO_CROP_File_NAME", in.getName());
        cropper = Robolectric.buildActivity(VideoCropActivity.class, intent).setup().get();
        idle();
        view = cropper.cropView;
        // Where the 160x120 frame is drawn inside the view.
        scale = Math.min(view.getWidth() / 160f, view.getHeight() / 120f);
        left = (view.getWidth() - 160 * scale) / 2;
        top = (view.getHeight() - 120 * scale) / 2;
    }

    // Width and height of a video file, as ffprobe reads them.
    static String videoSize(File video) throws Exception {
        // With p=0 the csv writer prints the stream's values as width,height with no section name,
        // so the result is compared directly as a string.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries",
                "stream=width,height", "-of", "csv=p=0", video.getPath()).start();
        return new String(p.getInputStream().readAllBytes()).trim();
    }

    // Drags from one video pixel to another.
    void dragVideo(float x0, float y0, float x1, float y1) {
        // Each video coordinate is scaled and offset into view space: with scale 3, left 0 and top
        // 60, video point 100,80 becomes 300,300.
        drag(view, left + x0 * scale, top + y0 * scale, left + x1 * scale, top + y1 * scale);
    }

    @Test
    public void cropInSheetPicksVideoThenOpensCropper() throws Exception {
        // A single clip under Movies, in a tree that HostMedia then serves to the folder screen.
        File clip = clip(new File(tmp.getRoot(), "Movies"), "clip.mp4", 1);
        HostMedia.install(tmp.getRoot());
        FolderListActivity folders = Robolectric.buildActivity(FolderListActivity.class,
                new Intent(app, FolderListActivity.class).putExtra("MEDIA_TYPE", "video")).setup().get();
        idle();
        folders.findViewById(R.id.cutVideo).performClick();
        // The sheet opened by cutVideo gets 600 ms of looper time before its crop entry is
        // clicked.
        idleFor(600);
        folders.cropCutDialog.findViewById(R.id.cropVideoView).performClick();
        IntentForResult pick = shadowOf(folders).getNextStartedActivityForResult();
        // The picker is expected under request code 509, asking for videos from external storage.
        assertEquals(509, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        assertEquals("video/*", pick.intent.getType());

        // The clip's content id is looked up by its _data path, so the result URI matches what a
        // picker would return.
        long id;
        try (Cursor c = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "_data=?", new String[]{clip.getPath()}, null)) {
            c.moveToFirst();
            id = c.getLong(0);
        }
        Uri picked = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
        // Returning that URI must close the sheet and start the cropper with the file's path, its
        // name, the URI, and an output of the same name in a subfolder of public Downloads.
        shadowOf(folders).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        assertFalse(folders.cropCutDialog.isShowing());
        IntentForResult crop = shadowOf(folders).getNextStartedActivityForResult();
        assertEquals(VideoCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(clip.getPath(), crop.intent.getStringExtra("VIDEO_CROP_INPUT_PATH"));
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        assertEquals(new File(downloads, "SmartMediaPlayer/clip.mp4").getPath(), crop.intent.getStringExtra("VIDEO_CROP_OUTPUT_PATH"));
        assertEquals("clip.mp4", crop.intent.getStringExtra("VIDEO_CROP_File_NAME"));
        assertEquals(picked.toString(), crop.intent.getStringExtra("VIDEO_CROP_URI"));
    }

    @Test
    public void saveCropsTheRectangleTheUserDrew() throws Exception {
        File out = new File(tmp.getRoot(), "out.mp4");
        openCropper(clip(tmp.getRoot(), "in.mp4", 1), out);
        // It starts centred over 80%: 16,12 to 144,108. The bottom-right corner goes to 100,80,
        // then the rectangle moves by 20,10.
        dragVideo(144, 108, 100, 80);
        dragVideo(50, 40, 70, 50);
        // 84 by 68 is the rectangle's size, and the saved video must have that size too.
        assertEquals(new Rect(36, 22, 120, 90), view.getCropRect());

        cropper.findViewById(R.id.crop_save).performClick();
        // Saving shows a ProcessingDialog while the crop runs off the main thread.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProcessingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Waits up to 30 seconds for the encode, then idles so the posted completion can dismiss
        // the dialog and finish with RESULT_OK.
        cropper.session.future.get(30, TimeUnit.SECONDS);
        idle();
        assertEquals(0, cropper.session.returnCode.value);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(cropper.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        assertEquals("84,68", videoSize(out));

        // Cropping the same video again replaces the earlier output.
        openCropper(new File(tmp.getRoot(), "in.mp4"), out);
        // With 1:1 the saved video is 96 by 96, the height of the default 128 by 96 rectangle.
        cropper.findViewById(R.id.crop_square).performClick();
        cropper.findViewById(R.id.crop_save).performClick();
        cropper.session.future.get(30, TimeUnit.SECONDS);
        idle();
        assertEquals(0, cropper.session.returnCode.value);
        assertEquals("96,96", videoSize(out));
    }

    @Test
    public void rectangleStaysInFrameKeepsAspectFailuresAreReportedAndCancelLeavesNoOutput() throws Exception {
        openCropper(clip(tmp.getRoot(), "in.mp4", 1), new File(tmp.getRoot(), "missing/out.mp4"));
        // Moved far past the corner, it stops at the frame's edge with its size.
        dragVideo(80, 60, 400, 400);
        // A 128 by 96 rectangle pushed to the bottom-right ends at 160,120, so its top-left is 160
        // - 128 = 32 and 120 - 96 = 24.
        assertEquals(new Rect(32, 24, 160, 120), view.getCropRect());
        // With 1:1 a corner drag keeps a square, limited by the frame.
        cropper.findViewById(R.id.crop_square).performClick();
        // Dragging from 32,12 to beyond the frame's top-left must keep a square inside the frame,
        // with its bottom at 108.
        dragVideo(32, 12, -50, -50);
        Rect square = view.getCropRect();
        assertEquals(square.width(), square.height());
        assertEquals(108, square.bottom);
        assertTrue(square.top >= 0 && square.left >= 0);

        // ffmpeg cannot write into a missing folder: the error is shown and the screen stays.
        cropper.findViewById(R.id.crop_save).performClick();
        cropper.session.future.get(30, TimeUnit.SECONDS);
        idle();
        // A non-zero return code leaves the activity open and shows a toast starting with Cropping
        // failed.
        assertNotEquals(0, cropper.session.returnCode.value);
        assertFalse(cropper.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cropping failed"));

        // Cancelled on the processing dialog, ffmpeg stops and its broken partial output is removed
        // (the dialog's throttle is a static earlier tests may have set).
        File out = new File(tmp.getRoot(), "long-out.mp4");
        // A 300-second clip keeps ffmpeg busy long enough to cancel mid-encode.
        openCropper(clip(tmp.getRoot(), "long.mp4", 300), out);
        cropper.findViewById(R.id.crop_save).performClick();
        // Polls for up to 20 s until ffmpeg creates the output, so the cancel lands while a
        // partial file exists.
        for (long end = System.currentTimeMillis() + 20000; !out.exists() && System.currentTimeMillis() < end; ) {
            Thread.sleep(5);
        }
        assertTrue(out.exists());
        // Puts the last click 500 ms in the past so the dialog's throttle accepts the cancel
        // click.
        ClickUtils.lastClickTime = SystemClock.elapsedRealtime() - 500;
        cropper.progressDialog.findViewById(R.id.btnCancel).performClick();
        cropper.session.future.get(30, TimeUnit.SECONDS);
        idle();
        // A cancelled session ends with code 255, a cancel toast and no output file.
        assertEquals(255, cropper.session.returnCode.value);
        assertEquals("Cropping cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse(out.exists());
    }
}
