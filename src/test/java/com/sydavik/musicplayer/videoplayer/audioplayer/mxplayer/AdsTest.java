/*
 * Exercises the app's ad code under Robolectric. It covers native ad cards on the folder list,
 * video list, splash, privacy screen and processing dialog, and the folder slot's cached reuse and
 * hiding. It also covers the inApp preference that switches ads off, interstitial callbacks and
 * the trimmer's hand-off to the result player. Finally, it checks when the app-open ad is loaded,
 * shown, replaced or held back. Ad loads and shows arrive through the main looper, so each test
 * idles it before asserting. The ad state is static and shared, so it is reset before every test.
 */
package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.advert.AdOpenApp;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.ActVideoTrimmer;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.VideoViewActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ads.ui.FolderAdListener;
import advert.InterstitialAdHelper;
import advert.NativeAds;
import app.ads.nativeview.ProcessingDialog;
import app.trimmer.TrimCompletionListener;
import b6.NativeAd;
import host.HostMedia;
import o5.a_2;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * A fresh folder for each test, handed to HostMedia.install in resetAdState.
     */
    @Rule
    public TemporaryFolder media = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final StringBuilder events = new StringBuilder();

    /**
     * The native ad slots, loading flags and reuse counters, the app-open permission and the
     * showing flag are all static. Without this reset, values from one test would carry into the
     * next.
     */
    @Before
    public void resetAdState() {
        NativeAds.Companion.setFirstAd(null);
        NativeAds.Companion.setSecondAd(null);
        NativeAds.Companion.setLoadingFirst(false);
        NativeAds.Companion.setLoadingSecond(false);
        NativeAds.Companion.setReuseCount(0);
        NativeAds.Companion.setReuseCountSecond(0);
        InterstitialAdHelper.appOpenAllowed = true;
        AdOpenApp.isShowing = false;
        HostMedia.install(media.getRoot());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Removing the active network is what the offline checks below rely on.
     */
    private void offline() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /**
     * setup() creates, starts and resumes the activity, with a video MEDIA_TYPE extra.
     */
    private ActivityController<FolderListActivity> folderList() {
        return Robolectric.buildActivity(FolderListActivity.class,
                new Intent(app, FolderListActivity.class).putExtra("MEDIA_TYPE", "video")).setup();
    }

    /** The slot holds one card whose asset views show the stand-in ad's texts and icon. */
    private static void assertCard(ViewGroup slot) {
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(1, slot.getChildCount());
        NativeAdView card = (NativeAdView) slot.getChildAt(0);
        NativeAd ad = new NativeAd();
        assertEquals(ad.d(), ((TextView) card.findViewById(R.id.ad_headline)).getText());
        assertEquals(ad.b(), ((TextView) card.findViewById(R.id.ad_body)).getText());
        assertEquals(ad.c(), ((TextView) card.findViewById(R.id.ad_call_to_action)).getText());
        assertNotNull(((ImageView) card.findViewById(R.id.ad_app_icon)).getDrawable());
    }

    /** Records what InterstitialAdHelper reports, in order. */
    private class Recorder implements callbacks.AdCallback, advert.InterstitialContinuation {
        public void onAdShown() { events.append("shown,"); }
        public void onAdClosed() { events.append("closed,"); }
        public void onAdFailed() { events.append("failed,"); }
        public void onAdWatched() { events.append("edit,"); }
        public void onNoAd() { events.append("save,"); }
        public void onAdFailedToShow() { events.append("share,"); }
        public void onTrimDismissed() { events.append("dismissed,"); }
    }

    /**
     * Each screen loads its native ad when it is created. After the looper runs, its slot shows
     * the card and its loading or placeholder view is gone.
     */
    @Test
    public void eachScreenBindsItsNativeAdIntoItsSlot() {
        FolderListActivity folders = folderList().get();
        idle();
        assertCard(folders.adContainer);
        assertEquals(View.GONE, folders.adsLabel.getVisibility());

        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class,
                new Intent(app, VideoListActivity.class).putExtra("FOLDER_ITEMS", new ArrayList<>())).setup().get();
        idle();
        assertCard(videos.nativeAdContainer);
        assertEquals(View.GONE, videos.adLoadingView.getVisibility());

        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertCard(splash.splashAdViews.adContainer);
        assertEquals(View.GONE, splash.splashAdViews.placeholderView.getVisibility());

        PrivacyScreen privacy = Robolectric.buildActivity(PrivacyScreen.class).setup().get();
        idle();
        assertCard(privacy.privacyAdViews.adContainer);
        assertEquals(View.GONE, privacy.privacyAdViews.placeholderView.getVisibility());

        ProcessingDialog dialog = new ProcessingDialog(privacy, null);
        dialog.show();
        idle();
        assertCard(dialog.binding.adContainer);
        assertEquals(View.GONE, dialog.binding.placeholder.getVisibility());
        // The dialog's card also has a media view, and it receives the ad's media content.
        MediaView mediaView = dialog.binding.adContainer.findViewById(R.id.ad_media);
        assertNotNull(mediaView.getMediaContent());
    }

    @Test
    public void folderSlotReusesTheCachedAdAndHidesOnFailureOrOffline() {
        ActivityController<FolderListActivity> controller = folderList();
        FolderListActivity folders = controller.get();
        idle();
        assertCard(folders.adContainer);

        // The next visit gets the cached ad at once, without a new load (loads arrive through the looper).
        folders.adContainer.removeAllViews();
        controller.pause().resume();
        assertCard(folders.adContainer);

        // After this extra load through FolderAdListener, both the slot and its label end up
        // hidden.
        NativeAds.loadNativeAd(folders, true, "", new FolderAdListener(folders));
        idle();
        assertEquals(View.GONE, folders.adContainer.getVisibility());
        assertEquals(View.GONE, folders.adsLabel.getVisibility());

        // A later visit shows the cached card again, even after the slot was hidden.
        controller.pause().resume();
        assertCard(folders.adContainer);
        // Offline, a visit hides the slot even though an ad is cached.
        offline();
        controller.pause().resume();
        assertEquals(View.GONE, folders.adContainer.getVisibility());
    }

    @Test
    public void inAppPreferenceRemovesTheAds() {
        // commit() writes synchronously, so the flag is set before the privacy screen reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("inApp", true).commit();
        PrivacyScreen privacy = Robolectric.buildActivity(PrivacyScreen.class).setup().get();
        idle();
        assertEquals(0, privacy.privacyAdViews.adContainer.getChildCount());
        // With ads off, the slot and placeholder are INVISIBLE rather than GONE, so they keep
        // their space in the layout.
        assertEquals(View.INVISIBLE, privacy.privacyAdViews.adContainer.getVisibility());
        assertEquals(View.INVISIBLE, privacy.privacyAdViews.placeholderView.getVisibility());
        // The app-open ad is not loaded either.
        assertNull(((VideoPlayerApp) app).adOpenApp.appOpenAd);

        Recorder recorder = new Recorder();
        InterstitialAdHelper.showInterstitial(privacy, recorder, recorder, "", true);
        // With ads off, the interstitial reports onAdFailed and then onNoAd right away, without
        // the looper running.
        assertEquals("failed,save,", events.toString());
    }

    @Test
    public void interstitialShowsThenTheTrimmerOpensTheResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder recorder = new Recorder();
        InterstitialAdHelper.showInterstitial(activity, recorder, recorder, "", true);
        // Nothing is reported until the looper runs the load and the show.
        assertEquals("", events.toString());
        idle();
        // The interstitial is shown and closed, then onAdWatched is called, in that order.
        assertEquals("shown,closed,edit,", events.toString());
        // After the interstitial closes, app-open ads are allowed again.
        assertTrue(InterstitialAdHelper.appOpenAllowed);

        // Built but not set up; the hand-off only needs its outputPath.
        ActVideoTrimmer trimmer = Robolectric.buildActivity(ActVideoTrimmer.class).get();
        trimmer.outputPath = media.getRoot() + "/trim_1.mp4";
        InterstitialAdHelper.showInterstitial(trimmer, new TrimCompletionListener(trimmer), trimmer, "", true);
        idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), opened.getComponent().getClassName());
        // The player opens on the trimmed file, passed as the trimmed_video_path extra.
        assertEquals(trimmer.outputPath, opened.getStringExtra("trimmed_video_path"));
        assertTrue(trimmer.isFinishing());
        // The trimmer finishes itself, and exactly one activity was started.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void interstitialIsSkippedWhenDisabledOrOffline() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder recorder = new Recorder();
        // With the last argument false, the interstitial is skipped at once and reports onAdFailed
        // then onNoAd.
        InterstitialAdHelper.showInterstitial(activity, recorder, recorder, "", false);
        assertEquals("failed,save,", events.toString());

        offline();
        InterstitialAdHelper.showInterstitial(activity, recorder, recorder, "", true);
        idle();
        // Offline, the same pair is reported even with the last argument true.
        assertEquals("failed,save,failed,save,", events.toString());
    }

    @Test
    public void appOpenAdLoadsOnFirstStartAndShowsOnReturn() {
        AdOpenApp openApp = ((VideoPlayerApp) app).adOpenApp;
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // Starting the first screen loads the app-open ad once the looper runs.
        idle();
        a_2 first = openApp.appOpenAd;
        assertNotNull(first);

        // Returning to the screen does not show the ad at once; the show is posted and runs as the
        // next looper task.
        screen.pause().stop().restart();
        assertFalse(AdOpenApp.isShowing);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(AdOpenApp.isShowing);
        idle();
        // Dismissed: reset, and the next one is loaded.
        assertFalse(AdOpenApp.isShowing);
        assertNotNull(openApp.appOpenAd);
        assertNotSame(first, openApp.appOpenAd);

        // An ad older than four hours is not shown but replaced.
        a_2 stale = openApp.appOpenAd;
        // 14400000 ms is 4 × 3600 × 1000. Pushing loadTime back by it makes the held ad stale on
        // the next return.
        openApp.loadTime -= 14400000L;
        screen.stop().restart();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(AdOpenApp.isShowing);
        // Instead of being shown, the stale ad is replaced by a freshly loaded one.
        assertNotSame(stale, openApp.appOpenAd);
    }

    /**
     * The app-open ad must not appear when the splash or the privacy screen comes and goes, nor
     * when the app returns while an interstitial is up.
     */
    @Test
    public void appOpenAdWaitsOnSplashPrivacyAndDuringAnInterstitial() {
        AdOpenApp openApp = ((VideoPlayerApp) app).adOpenApp;
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        idle();
        a_2 loaded = openApp.appOpenAd;
        screen.pause().stop();

        ActivityController<MainActivity> splash = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        splash.pause().stop();
        ActivityController<PrivacyScreen> privacy = Robolectric.buildActivity(PrivacyScreen.class).setup();
        idle();
        privacy.pause().stop();
        // A shown ad is replaced once dismissed, so the same object still being held means neither
        // screen showed it.
        assertSame(loaded, openApp.appOpenAd);

        Recorder recorder = new Recorder() {
            @Override
            public void onAdShown() {
                super.onAdShown();
                // The screen returns while the interstitial is still up, which on its own would
                // post the app-open ad.
                screen.start().resume();
            }
        };
        InterstitialAdHelper.showInterstitial(screen.get(), recorder, recorder, "", true);
        idle();
        assertEquals("shown,closed,edit,", events.toString());
        assertFalse(AdOpenApp.isShowing);
        // The held ad is unchanged, so the return during the interstitial did not show it.
        assertSame(loaded, openApp.appOpenAd);
    }
}
