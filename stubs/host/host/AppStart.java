// The start: plays the phone's part, runs the app over a folder of media files and prints the screen reached.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.PrivacyScreen;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * {@code mvn -B test -Dtest=AppStart -Dmedia=/path/to/folder} [{@code -Daccept=true}] [{@code -Dshot=file.png}].
 * Launches the launcher activity, follows every activity the app starts, lets the main looper run,
 * then prints the screen reached (activity, visible texts) and writes its PNG screenshot. With
 * -Daccept=true it plays the user on the privacy screen: ticks, accepts and grants the permissions.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {HostMediaPlayer.class, HostEqualizer.class})
public class AppStart {

    @Test
    public void start() throws Exception {
        String folder = System.getProperty("media");
        if (folder == null || !new File(folder).isDirectory()) {
            throw new IllegalArgumentException("give the media folder: -Dmedia=/path/to/folder");
        }
        boolean accept = Boolean.getBoolean("accept");
        File shot = new File(System.getProperty("shot", "target/start.png")).getAbsoluteFile();
        Application app = RuntimeEnvironment.getApplication();
        HostMedia.install(new File(folder).getAbsoluteFile());
        HostMediaInfo.registerFolder(new File(folder).getAbsoluteFile());

        List<Activity> started = new ArrayList<>();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Class<? extends Activity> cls = activityClass(app, intent);
            if (cls == null) {
                // e.g. the system's permission dialog, which answer() plays
                System.out.println("Not followed (outside the app): " + intent);
                intent = shadowOf(app).getNextStartedActivity();
                continue;
            }
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            started.add(activity);
            idle();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null) {
                answer(app, activity, request);
            }
            if (accept && activity instanceof PrivacyScreen) {
                activity.findViewById(R.id.privacy_check).performClick();
                activity.findViewById(R.id.privacy_accept).performClick();
                idle();
            }
            intent = shadowOf(app).getNextStartedActivity();
        }

        Activity screen = started.get(started.size() - 1);
        for (int i = started.size() - 1; i >= 0 && screen.isFinishing(); i--) {
            screen = started.get(i);
        }
        View root = screen.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Screen reached: " + screen.getClass().getName());
        printTexts(root, "  ");
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog on top:");
            printTexts(dialog.getWindow().getDecorView(), "  ");
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + shot);
    }

    // The system's permission dialog: the user grants when -Daccept is given, else denies.
    private static void answer(Application app, Activity activity, ShadowActivity.PermissionsRequest request) {
        String[] permissions = request.requestedPermissions;
        int[] results = new int[permissions.length];
        if (Boolean.getBoolean("accept")) {
            shadowOf(app).grantPermissions(permissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        activity.onRequestPermissionsResult(request.requestCode, permissions, results);
        idle();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Application app, Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null) {
            android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                return null;
            }
            return (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        }
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static void printTexts(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
