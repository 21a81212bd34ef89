/*
 * Drives the full-screen player's settings popup menu against a generated two-second clip with two
 * audio streams, under the HostMediaPlayer and HostEqualizer shadows. The setup runs before every
 * test: it builds the clip with ffmpeg, registers it and plays it as a one-item library. Each test
 * opens an item through the menu helper. It then checks the effect on the media player shadow, the
 * equalizer dialog's static controls, or the intents and services the player starts. Two nested
 * shadows stand in for a phone with a six-band equalizer and one with no bass boost.
 */
package player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static player.PlayerTest.idle;

import android.app.Activity;
import android.app.Dialog;
import android.compat.Compatibility;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.ExtrasSetting.EqualizerDialog;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.services.FloatingViewService;

import host.HostEqualizer;
import host.HostMediaInfo;
import host.HostMediaPlayer;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.Optional;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSettings;

/** The player's settings menu: equalizer, audio tracks and the pop-up player. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HostMediaPlayer.class, HostEqualizer.class})
public class PlayerSettingsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    VideoViewActivity player;

    @Before
    public void play() throws Exception {
        // Two audio streams, the second one French.
        File clip = PlayerTest.clip(tmp.newFile("a.mp4"), "-f", "lavfi", "-i", "sine=f=300:duration=2",
                "-map", "0", "-map", "1", "-map", "2", "-metadata:s:a:1", "language=fra");
        HostMediaInfo.register(clip);
        // videoUri is static and is cleared so the player opens the library intent rather than a
        // link left by another test.
        VideoViewActivity.videoUri = null;
        player = PlayerTest.play(PlayerTest.library(0, clip));
    }

    // Opens the settings popup afresh on each call, finds the item by id and invokes the player's
    // own click listener directly, so its handler runs at once. The item is returned so callers
    // can read its updated title.
    MenuItem menu(int item) {
        player.settingsButton.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem menuItem = popup.getMenu().findItem(item);
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menuItem);
        return menuItem;
    }

    @Test
    public void muteTvViewWithoutOverlayAndScreenCapture() throws Exception {
        // The shadow records the volumes the player sets. The first call retitles the item UnMute
        // and sets left volume 0, and the second restores Mute and right volume 1.
        HostMediaPlayer sound = Shadow.extract(player.mediaPlayer);
        assertEquals("UnMute", menu(R.id.itemMute).getTitle().toString());
        assertEquals(0f, sound.getLeftVolume(), 0f);
        assertEquals("Mute", menu(R.id.itemMute).getTitle().toString());
        assertEquals(1f, sound.getRightVolume(), 0f);

        // Without overlay permission, TV view asks for it as a result request and the player stays
        // open, unlike the granted case in the last test.
        ShadowSettings.setCanDrawOverlays(false);
        menu(R.id.itemTvView);
        ShadowActivity.IntentForResult asked = shadowOf(player).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.intent.getAction());
        assertEquals("package:" + player.getPackageName(), asked.intent.getDataString());
        assertFalse(player.isFinishing());

        // Capture asks for the media projection permission screen with request code 100 and hides
        // the controls.
        menu(R.id.itemCaptureScreen);
        ShadowActivity.IntentForResult capture = shadowOf(player).getNextStartedActivityForResult();
        assertEquals(100, capture.requestCode);
        assertTrue(capture.intent.getComponent().getClassName().endsWith("MediaProjectionPermissionActivity"));
        assertEquals(View.INVISIBLE, player.musicControls.getVisibility());
        // The capture's worker handler appears asynchronously; this polls every 10 ms up to 1000
        // times, about ten seconds, before delivering the grant.
        for (int i = 0; i < 1000 && player.workerHandler == null; i++) Thread.sleep(10);
        // Robolectric has no projection service: the grant's token is a bare IMediaProjection.
        Binder token = new Binder();
        // The proxy answers asBinder with the token itself, boolean methods with true, int methods
        // with 0 and everything else with null.
        token.attachInterface((IMediaProjection) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IMediaProjection.class}, (o, m, a) -> m.getName().equals("asBinder") ? token
                        : m.getReturnType() == boolean.class ? (Object) true : m.getReturnType() == int.class ? 0 : null),
                IMediaProjection.class.getName());
        Intent granted = new Intent().putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token);
        // As a phone does for this target-33 app, the host turns off the callback rule that starts at target 34.
        Compatibility.setOverrides(new Compatibility.ChangeConfig(Collections.emptySet(), Collections.singleton(269849258L)));
        // receiveResult runs the player's onActivityResult with the grant while the override is in
        // force. The overrides are cleared right after so other tests keep the default rules.
        shadowOf(player).receiveResult(capture.intent, Activity.RESULT_OK, granted);
        Compatibility.clearOverrides();
        // The grant creates the screenshot directory and an ImageReader as wide as the display.
        assertTrue(new File(VideoViewActivity.screenshotDirectory).isDirectory());
        assertEquals(player.getWindowManager().getDefaultDisplay().getWidth(), player.imageReader.getWidth());
        // Quitting the worker looper ends the thread the capture started, so it does not outlive
        // the test.
        player.workerHandler.getLooper().quit();
    }

    @Test
    public void equalizerBandsPresetsBassAndEnable() {
        menu(R.id.itemEqulizer);
        EqualizerDialog eq = (EqualizerDialog) ShadowDialog.getLatestDialog();
        // Idling lets the dialog's posted setup run before its controls are read.
        idle(100);
        assertTrue(eq.isShowing());
        // bandCount, the sliders and the effects are static on EqualizerDialog, so they describe
        // the dialog just built.
        assertTrue(EqualizerDialog.bandCount > 0);
        assertEquals(View.VISIBLE, EqualizerDialog.bandSliders[0].getVisibility());
        // Label format: the band's low and high frequency, each in Hz or kHz, joined by a dash,
        // then four spaces and a signed level.
        assertTrue(eq.bandLabels[0].getText().toString().matches("\\d+k?Hz-\\d+k?Hz    -?\\d+"));
        // Until the enable button is pressed, the band sliders and the preset spinner stay
        // disabled.
        assertFalse(EqualizerDialog.bandSliders[0].isEnabled());
        assertFalse(eq.presetSpinner.isEnabled());

        // A quarter turn clockwise from the top of the dial, first while it is disabled.
        View dial = EqualizerDialog.bassBoostBar;
        long t = SystemClock.uptimeMillis();
        // A down event at the dial's right edge, halfway up, is a quarter turn clockwise from the
        // top; the same event is reused for both touches.
        MotionEvent quarterTurn = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, dial.getWidth(), dial.getHeight() / 2f, 0);
        dial.dispatchTouchEvent(quarterTurn);
        // The disabled dial still takes the touch and its label reads 50.
        assertEquals("Bass  50", eq.bassLabel.getText().toString());

        // Enabling turns on every band slider, the dial and the Equalizer effect itself.
        EqualizerDialog.enableButton.performClick();
        assertTrue(EqualizerDialog.bandSliders[0].isEnabled());
        assertTrue(EqualizerDialog.bassBoostBar.isEnabled());
        assertTrue(EqualizerDialog.equalizer.getEnabled());

        // Progress 75 goes through the slider's listener, which raises band 0 above zero and
        // writes that level at the end of its label.
        EqualizerDialog.bandSliders[0].setProgress(75);
        int level = EqualizerDialog.equalizer.getBandLevel((short) 0);
        assertTrue(level > 0);
        assertTrue(eq.bandLabels[0].getText().toString().endsWith("    " + level));

        // After enabling, the same quarter-turn touch reads 25 and is applied to a live BassBoost
        // with rounded strength 25.
        dial.dispatchTouchEvent(quarterTurn);
        assertEquals("Bass  25", eq.bassLabel.getText().toString());
        assertTrue(EqualizerDialog.bassBoost.getEnabled());
        assertEquals(25, EqualizerDialog.bassBoost.getRoundedStrength());

        // Choosing preset 2 stores its name and index in the "mp4" preferences under showz and
        // slt, and turns bass boost off.
        eq.presetSpinner.setSelection(2);
        idle(100);
        SharedPreferences prefs = player.getSharedPreferences("mp4", 0);
        assertEquals("Rock", prefs.getString("showz", null));
        assertEquals(2, prefs.getInt("slt", -1));
        assertFalse(EqualizerDialog.bassBoost.getEnabled());
        eq.dismiss();
        // The dialog is dismissed and rebuilt from the menu, so the saved preset is seen surviving
        // into a new dialog.
        menu(R.id.itemEqulizer);
        idle(100);
        assertEquals("Rock", ((EqualizerDialog) ShadowDialog.getLatestDialog()).presetNames[0]);
        // the preset shown on top is the one applied (Rock's 1100 mB, as the slider steps it)
        assertEquals(1100, EqualizerDialog.equalizer.getBandLevel((short) 0), 30);
    }

    /** A phone whose equalizer has six bands. */
    @Implements(Equalizer.class)
    public static class SixBands extends HostEqualizer {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer param) {
            if (param.duplicate().order(ByteOrder.nativeOrder()).getInt(0) != Equalizer.PARAM_NUM_BANDS) {
                return super.getDefaultParameter(param);
            }
            return Optional.of(ByteBuffer.allocate(2).order(ByteOrder.nativeOrder()).putShort(0, (short) 6));
        }
    }

    /** A phone without bass boost: creating the effect fails, as on a phone without it. */
    @Implements(BassBoost.class)
    public static class NoBassBoost {
        @Implementation
        protected void __constructor__(int priority, int audioSession) {
            throw new UnsupportedOperationException("Effect library not loaded");
        }
    }

    // With six bands reported the dialog shows five, and without bass boost it leaves bassBoost
    // null. One quarter-turn after enabling still sets the dial's label to 25.
    @Test
    @Config(shadows = {SixBands.class, NoBassBoost.class})
    public void equalizerOfAPhoneWithSixBandsAndNoBassBoost() {
        menu(R.id.itemEqulizer);
        EqualizerDialog eq = (EqualizerDialog) ShadowDialog.getLatestDialog();
        idle(100);
        assertTrue(eq.isShowing());
        assertEquals(5, EqualizerDialog.bandCount);
        assertNull(EqualizerDialog.bassBoost);
        EqualizerDialog.enableButton.performClick();
        View dial = EqualizerDialog.bassBoostBar;
        long t = SystemClock.uptimeMillis();
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, dial.getWidth(), dial.getHeight() / 2f, 0));
        assertEquals("Bass  25", eq.bassLabel.getText().toString());
    }

    @Test
    public void audioTracksDialogSelectsATrack() {
        // The dialog has one radio button per audio stream; the first, unlabelled stream is titled
        // by number and checked at start.
        player.findViewById(R.id.ic_audio_tracks).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup group = dialog.findViewById(R.id.radio_group);
        assertEquals(2, group.getChildCount());
        assertEquals("Audio track #1", ((RadioButton) group.getChildAt(0)).getText().toString());
        assertTrue(((RadioButton) group.getChildAt(0)).isChecked());
        // the language's name ("fra" or "français", as the JDK's locale data has it)
        assertTrue(((RadioButton) group.getChildAt(1)).getText().toString().startsWith("fra"));
        // The clip's streams are video, then the two sine inputs, so the French stream is track 2.
        // Both the player and the media player shadow record that index, and the dialog then
        // closes.
        group.getChildAt(1).performClick();
        assertEquals(2, player.selectedAudioTrack);
        assertEquals(2, ((HostMediaPlayer) Shadow.extract(player.mediaPlayer)).selectedTrack);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void popUpPlaysFromThePositionExpandsShowsTimesAndCloses() {
        // Advancing 1200 ms and idling lets the progress loop record the position the pop-up must
        // start from.
        HostMediaInfo.advance(player.videoView, 1200);
        idle(200);
        int position = player.videoView.getCurrentPosition();
        ShadowSettings.setCanDrawOverlays(true);
        // With permission granted, TV view finishes the activity and starts the pop-up service.
        menu(R.id.itemTvView);
        assertTrue(player.isFinishing());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FloatingViewService.class.getName(), started.getComponent().getClassName());

        // Building the service from the recorded intent hands it whatever the player put in that
        // intent.
        ServiceController<FloatingViewService> c = Robolectric.buildService(FloatingViewService.class, started).create();
        FloatingViewService pop = c.get();
        HostMediaInfo.prepare(pop.videoView);
        assertTrue(pop.videoView.isPlaying());
        assertEquals(position, pop.videoView.getCurrentPosition());
        idle(200);
        // At 1.2 s the current time shows 00:01, and the 2000 ms clip totals 00:02.
        assertEquals("00:01", pop.currentTimeText.getText().toString());
        assertEquals("00:02", pop.totalTimeText.getText().toString());

        View root = FloatingViewService.floatingView;
        long t = SystemClock.uptimeMillis();
        // A tap, down then up 50 ms later at the same point, expands the floating view once its
        // delay has passed.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        idle(400);
        assertEquals(View.VISIBLE, root.findViewById(R.id.expanded_container).getVisibility());
        assertEquals(View.VISIBLE, pop.musicControls.getVisibility());
        pop.playPauseButton.performClick();
        assertFalse(pop.videoView.isPlaying());
        pop.playPauseButton.performClick();
        assertTrue(pop.videoView.isPlaying());
        // The listener is called with fromUser true, as a drag would do, and seeks the video to
        // 300 ms.
        shadowOf(pop.seekBar).getOnSeekBarChangeListener().onProgressChanged(pop.seekBar, 300, true);
        assertEquals(300, pop.videoView.getCurrentPosition());

        // Close removes the floating view, and destroy then tears down the service.
        root.findViewById(R.id.close_btn).performClick();
        assertNull(FloatingViewService.floatingView);
        c.destroy();
    }
}
