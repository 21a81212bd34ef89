/*
 * Draws "HI" through StyledTextRenderer into a 140×90 bitmap with native graphics, once with edge
 * style 1 and once with 0. It then checks, by exact pixel colour, where the background, the fill
 * and the outline land.
 */
package app.trim;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.StaticLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi") // a 6 px outline stroke
public class StyledTextRendererTest {
    /**
     * Counts only exact colour matches; anti-aliased edge pixels are blends and are not counted,
     * so the checks use lower bounds.
     */
    static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++)
            for (int y = 0; y < bitmap.getHeight(); y++) if (bitmap.getPixel(x, y) == color) n++;
        return n;
    }

    static Bitmap draw(int effectType) {
        StyledTextRenderer renderer = new StyledTextRenderer(RuntimeEnvironment.getApplication());
        renderer.textPaint.setTextSize(48);
        renderer.fillColor = Color.WHITE;
        renderer.outlineColor = Color.RED;
        renderer.backgroundColor = Color.BLUE;
        renderer.padding = 4;
        renderer.offsetX = 10;
        renderer.offsetY = 10;
        renderer.effectType = effectType;
        // The layout spans both characters of the string and wraps at 120 pixels.
        renderer.layout = StaticLayout.Builder.obtain("HI", 0, 2, renderer.textPaint, 120).build();
        Bitmap bitmap = Bitmap.createBitmap(140, 90, Bitmap.Config.ARGB_8888);
        renderer.draw(new Canvas(bitmap), true);
        return bitmap;
    }

    @Test
    public void drawsTheTextOverItsBackgroundWithTheEdgeStyle() {
        Bitmap outlined = draw(1);
        // The background reaches padding pixels left of the layout, not further.
        assertEquals(Color.BLUE, outlined.getPixel(7, 20));
        // The background starts at offsetX − padding = 10 − 4 = 6. So x = 4 keeps the new bitmap's
        // transparent zero, while x = 7 is inside the blue.
        assertEquals(0, outlined.getPixel(4, 20));
        assertTrue(count(outlined, Color.WHITE) > 50);
        // Style 1 adds a red outline stroke around the white glyphs.
        assertTrue(count(outlined, Color.RED) > 20);

        // No edge style: the same text, no outline colour anywhere.
        Bitmap plain = draw(0);
        assertTrue(count(plain, Color.WHITE) > 50);
        assertEquals(0, count(plain, Color.RED));
    }
}
