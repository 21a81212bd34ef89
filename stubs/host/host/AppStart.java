// The start: plays the phone's part, runs the app over a folder of media files and prints the screen reached.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * {@code mvn -B test -Dtest=AppStart -Dmedia=/path/to/folder} [{@code -Dshot=file.png}].
 * Launches the launcher activity, starts every activity the app asks for (Robolectric only records
 * the requests), lets the main looper run, then prints the screen reached (activity, visible texts)
 * and writes its PNG screenshot.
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
        File shot = new File(System.getProperty("shot", "target/start.png")).getAbsoluteFile();
        Application app = RuntimeEnvironment.getApplication();
        HostMedia.install(new File(folder).getAbsoluteFile());
        HostMediaInfo.registerFolder(new File(folder).getAbsoluteFile());

        List<Activity> started = new ArrayList<>();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Class<?> activityClass = Class.forName(intent.getComponent().getClassName());
            started.add(Robolectric.buildActivity(activityClass.asSubclass(Activity.class), intent).setup().get());
            // The looper runs only what falls due within these 3 seconds. On a phone, time keeps
            // running after that.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            intent = shadowOf(app).getNextStartedActivity();
        }

        Activity screen = null;
        for (Activity activity : started) {
            if (!activity.isFinishing()) {
                screen = activity;
            }
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen reached: " + screen.getClass().getName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + shot);
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
