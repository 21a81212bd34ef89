/*
 * Walks the launch path under Robolectric. MainActivity shows a splash with an ad, waits
 * SPLASH_MILLIS, then starts PrivacyScreen, or FolderListActivity in video mode once LAUNCH_TARGET
 * holds nextActivity. On PrivacyScreen, ticking the check reveals the accept button, and accepting
 * starts a Dexter permission request for MainActivity.requiredPermissions. The tests act as the
 * host by starting the DexterActivity that was asked for and feeding it grants or denials. The
 * checked outcomes are the folder screen on grant, a settings dialog on permanent denial, nothing
 * on a rationale denial, and an error toast for a second request while one is open.
 */
package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.karumi.dexter.DexterActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartPrivacyTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The permissions MainActivity declares; the grant and deny calls and the request-length
     * checks all use this same array.
     */
    private final String[] permissions = MainActivity.requiredPermissions;

    /**
     * Advances the main looper's clock by millis and runs whatever becomes due; 0 only runs
     * pending work.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Pops the next started activity from the application and fails unless it targets the expected
     * class; if nothing was started, the null intent fails the test.
     */
    private Intent nextStarted(Class<?> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Ticks the checkbox first, since the accept button is hidden until then, then accepts, which
     * starts the Dexter permission request.
     */
    private PrivacyScreen tickAndAccept() {
        PrivacyScreen screen = Robolectric.buildActivity(PrivacyScreen.class).setup().get();
        screen.findViewById(R.id.privacy_check).performClick();
        screen.findViewById(R.id.privacy_accept).performClick();
        return screen;
    }

    // The host starts the DexterActivity that Dexter asked for.
    private ActivityController<DexterActivity> dexter() {
        return Robolectric.buildActivity(DexterActivity.class, nextStarted(DexterActivity.class)).setup();
    }

    @Test
    public void launchShowsSplashAdThenPrivacyUntilAcceptedThenVideoFolders() {
        VideoPlayerApp application = (VideoPlayerApp) app;
        // The app-open ad unit comes from the app_open_unit_id string resource.
        assertEquals(app.getString(R.string.app_open_unit_id), application.adOpenApp.adUnitId);

        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running pending work shows the splash ad and hides the placeholder, but starts no screen
        // yet.
        idle(0);
        assertEquals(1, splash.splashAdViews.adContainer.getChildCount());
        assertEquals(View.GONE, splash.splashAdViews.placeholderView.getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());
        // After the splash time, a launch with no stored target goes to PrivacyScreen, finishes
        // the splash and leaves entries under the interstitial_log tag.
        idle(MainActivity.SPLASH_MILLIS);
        nextStarted(PrivacyScreen.class);
        assertTrue(splash.isFinishing());
        assertFalse(ShadowLog.getLogsForTag("interstitial_log").isEmpty());

        // With nextActivity stored as the target, a new splash skips the privacy screen and opens
        // the video folders.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(MainActivity.LAUNCH_TARGET, "nextActivity").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(MainActivity.SPLASH_MILLIS);
        assertEquals("video", nextStarted(FolderListActivity.class).getStringExtra("MEDIA_TYPE"));
    }

    @Test
    public void checkboxShowsTheAcceptButton() {
        PrivacyScreen screen = Robolectric.buildActivity(PrivacyScreen.class).setup().get();
        // The accept button's container stays hidden until the checkbox is clicked.
        assertEquals(View.GONE, screen.holder.container.getVisibility());
        screen.findViewById(R.id.privacy_check).performClick();
        assertEquals(View.VISIBLE, screen.holder.container.getVisibility());
    }

    @Test
    public void grantingAllRecordsAcceptanceAndOpensVideoFolders() {
        PrivacyScreen screen = tickAndAccept();
        // Granting before Dexter runs means Dexter finds every permission already granted.
        shadowOf(app).grantPermissions(permissions);
        ActivityController<DexterActivity> dexter = dexter();
        // Dexter's result arrives through the main looper; after that, Dexter and PrivacyScreen
        // finish and the folders open.
        idle(0);
        assertTrue(dexter.get().isFinishing());
        assertEquals("video", nextStarted(FolderListActivity.class).getStringExtra("MEDIA_TYPE"));
        assertTrue(screen.isFinishing());
        // The next start reads the acceptance back.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Acceptance is stored as the nextActivity launch target.
        assertEquals("nextActivity", main.launchTarget);
    }

    @Test
    public void permanentDenialOffersTheAppSettings() {
        PrivacyScreen screen = tickAndAccept();
        ActivityController<DexterActivity> dexter = dexter();
        // Dexter asks for every permission in a single request.
        ShadowActivity.PermissionsRequest request = shadowOf(dexter.get()).getLastRequestedPermission();
        assertEquals(permissions.length, request.requestedPermissions.length);
        shadowOf(app).denyPermissions(permissions);
        // Two DENIED results for the two requested permissions, with no rationale set up, which
        // Dexter treats as permanent.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        dexter.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        idle(0);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Permanent denial shows the Need Permissions dialog; its positive button opens this app's
        // details page in system settings.
        assertEquals("Need Permissions", shadowOf(dialog).getTitle().toString());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // PrivacyScreen stays open and no launch target is stored, so the next launch shows the
        // privacy screen again.
        assertFalse(screen.isFinishing());
        assertNull(PreferenceManager.getDefaultSharedPreferences(app).getString(MainActivity.LAUNCH_TARGET, null));
    }

    @Test
    public void rationaleContinuesToTheSystemRequest() {
        tickAndAccept();
        for (String permission : permissions) {
            // With a rationale to show, Dexter treats the later denial as not permanent.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        ActivityController<DexterActivity> dexter = dexter();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter.get()).getLastRequestedPermission();
        assertEquals(permissions.length, request.requestedPermissions.length);
        // A denial the user may still revisit gives neither the folders nor the dialog.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        dexter.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        idle(0);
        // Drains every started activity; one with a component would be a screen of this app.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNull(i.getComponent()); // only the system's permission request
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void secondRequestWhileOneIsOpenShowsTheErrorToast() {
        PrivacyScreen screen = tickAndAccept();
        // A second click while the first request is still open fails with this toast.
        screen.findViewById(R.id.privacy_accept).performClick();
        assertEquals("Some error occurred. Please try again!", ShadowToast.getTextOfLatestToast());
        // The first request still completes (Dexter keeps an open one for the next test).
        shadowOf(app).grantPermissions(permissions);
        dexter();
        idle(0);
        nextStarted(FolderListActivity.class);
    }
}
