/*
 * Runs the app's start sequence under Robolectric with native graphics and captures what it
 * prints. It checks that the privacy screen and its acceptance checkbox are reported, and that a
 * decodable, non-empty PNG screenshot is written.
 */
package host;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void startPrintsThePrivacyScreenAndWritesItsScreenshot() throws Exception {
        File shot = new File(tmp.getRoot(), "start.png");
        // Both properties are set before start and cleared in the finally block, so later tests in
        // the same JVM see neither.
        System.setProperty("media", tmp.newFolder("media").getPath());
        System.setProperty("shot", shot.getPath());
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The autoflushing stream collects everything start prints, and System.out is restored
        // even if start throws.
        System.setOut(new PrintStream(printed, true));
        try {
            new AppStart().start();
        } finally {
            System.setOut(out);
            System.clearProperty("media");
            System.clearProperty("shot");
        }
        String text = printed.toString();
        assertTrue(text, text.contains("Screen reached: com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.PrivacyScreen"));
        assertTrue(text, text.contains("CheckBox: I have read and accept the privacy policy"));
        byte[] bytes = Files.readAllBytes(shot.toPath());
        // decodeByteArray returns null for bytes that are not an image, so a bad file fails here
        // with a NullPointerException.
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertTrue(png.getWidth() > 0 && png.getHeight() > 0);
    }
}
