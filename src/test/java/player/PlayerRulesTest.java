/*
 * Exercises the pop-up player service and the overlay permission screen through static state on
 * VideoViewActivity. Each test sets videoUri, playlist, itemPosition or seekBarProgress before
 * building the service, which picks them up on create. Playback is driven by HostMediaInfo's
 * prepare and complete calls. Results are read back from toasts, the shadow VideoView's path and
 * the intents the application records as started.
 */
package player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.ExtrasSetting.PermissionActivity;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.services.FloatingViewService;

import host.HostMedia;
import host.HostMediaInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import model.VideoItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerRulesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void popUpGoesOnWithTheNextItemStopsAfterTheLastAndOpensFull() throws Exception {
        File a = PlayerTest.clip(tmp.newFile("a.mp4"));
        File b = Files.copy(a.toPath(), tmp.getRoot().toPath().resolve("b.mp4")).toFile();
        HostMediaInfo.register(a);
        HostMediaInfo.register(b);
        // videoUri is static and is cleared so the service plays the playlist; a link left by
        // another test would take its place.
        VideoViewActivity.videoUri = null;
        VideoViewActivity.playlist = new ArrayList<>();
        VideoViewActivity.playlist.add(new VideoItem(2000, a.getPath(), "a"));
        VideoViewActivity.playlist.add(new VideoItem(2000, b.getPath(), "b"));
        VideoViewActivity.itemPosition = 0;
        // 500 is the position the pop-up starts the first item at, checked right after create.
        VideoViewActivity.seekBarProgress = 500;
        ServiceController<FloatingViewService> c = Robolectric.buildService(FloatingViewService.class).create();
        FloatingViewService pop = c.get();
        assertEquals(500, pop.videoView.getCurrentPosition());

        // Prepare then complete plays item 0 to its end: the service moves itemPosition to 1,
        // loads b and starts it from 0 rather than 500.
        HostMediaInfo.prepare(pop.videoView);
        HostMediaInfo.complete(pop.videoView);
        assertEquals(1, VideoViewActivity.itemPosition);
        assertEquals(b.getPath(), shadowOf(pop.videoView).getVideoPath());
        assertEquals(0, pop.videoView.getCurrentPosition());
        assertTrue(pop.videoView.isPlaying());

        // Completing item 1 of a two-item list ends it with a toast and removes the floating view,
        // leaving itemPosition at 1.
        HostMediaInfo.prepare(pop.videoView);
        HostMediaInfo.complete(pop.videoView);
        assertEquals("sreen List finished", ShadowToast.getTextOfLatestToast());
        assertNull(FloatingViewService.floatingView);
        c.destroy();

        // A fresh service built on the same static state reopens item 1, and its full-screen
        // button hands that position and the two-item list to VideoViewActivity.
        c = Robolectric.buildService(FloatingViewService.class).create();
        FloatingViewService.floatingView.findViewById(R.id.open_full_video).performClick();
        Intent full = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(1, full.getIntExtra("ITEM_POSITION", -1));
        assertEquals(2, ((ArrayList<?>) full.getSerializableExtra("FOLDER_ITEMS")).size());
        c.destroy();
    }

    @Test
    public void popUpOfASharedVideoWithoutDurationOpensFullInANewTask() throws Exception {
        File shared = tmp.newFolder("shared");
        PlayerTest.clip(new File(shared, "holiday.mp4"));
        HostMedia.install(shared);
        // the decoder was told nothing of this link, so it has no duration
        VideoViewActivity.videoUri = Uri.parse("content://media/external/video/media/1");
        ServiceController<FloatingViewService> c = Robolectric.buildService(FloatingViewService.class).create();
        assertEquals(0, c.get().currentVideo.duration);
        assertEquals("holiday.mp4", c.get().currentVideo.fileName);

        // started from the service, the player needs a task of its own
        FloatingViewService.floatingView.findViewById(R.id.open_full_video).performClick();
        Intent full = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), full.getComponent().getClassName());
        assertTrue((full.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        c.destroy();
        // Reset because videoUri is static and would otherwise make later tests open this link.
        VideoViewActivity.videoUri = null;
    }

    @Test
    public void permissionScreenAsksForTheOverlayOrStartsThePopUp() {
        VideoViewActivity.videoUri = null;
        VideoViewActivity.playlist = new ArrayList<>();
        // setup takes the screen through create, start and resume, so its buttons are wired before
        // they are clicked.
        Activity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Back does not leave this screen; it only prompts for the Open button.
        screen.onBackPressed();
        assertEquals("press Open button", ShadowToast.getTextOfLatestToast());
        // Without overlay permission the button opens the system overlay settings page for this
        // package.
        ShadowSettings.setCanDrawOverlays(false);
        screen.findViewById(R.id.btnSetting).performClick();
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals("package:" + screen.getPackageName(), asked.getDataString());

        // Once permission is granted, the same button starts the pop-up service and finishes the
        // screen.
        ShadowSettings.setCanDrawOverlays(true);
        screen.findViewById(R.id.btnSetting).performClick();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FloatingViewService.class.getName(), service.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
