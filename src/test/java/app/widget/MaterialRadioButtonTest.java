/*
 * Attaches a MaterialRadioButton to a fresh activity and checks the button tint it ends up with.
 * It covers the theme-derived list for checked, enabled and disabled states, and the list's
 * removal and return through setUseMaterialThemeColors. It also checks that a buttonTint from the
 * layout takes precedence.
 */
package app.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Looper;
import android.util.AttributeSet;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialRadioButtonTest {
    static final int ENABLED = android.R.attr.state_enabled, CHECKED = android.R.attr.state_checked;

    MaterialRadioButton attach(AttributeSet attrs) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MaterialRadioButton button = new MaterialRadioButton(activity, attrs);
        activity.setContentView(button);
        // Runs pending main-looper work so anything posted during attachment is done before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return button;
    }

    @Test
    public void themeColoursTintTheThreeStates() {
        // The default style turns the theme colours on: activated teal, black on white.
        MaterialRadioButton button = attach(Robolectric.buildAttributeSet().build());
        ColorStateList tint = button.getButtonTintList();
        assertEquals(0xFF00897B, tint.getColorForState(new int[]{ENABLED, CHECKED}, 0));
        assertEquals(0xFF757575, tint.getColorForState(new int[]{ENABLED}, 0));
        // Disabled states get the same grey whether checked or not.
        assertEquals(0xFF9E9E9E, tint.getColorForState(new int[]{CHECKED}, 0));
        assertEquals(0xFF9E9E9E, tint.getColorForState(new int[]{}, 0));

        button.setUseMaterialThemeColors(false);
        assertNull(button.getButtonTintList());
        button.setUseMaterialThemeColors(true);
        // Turning the flag back on restores the very same list object, not a rebuilt one.
        assertSame(tint, button.getButtonTintList());
    }

    @Test
    public void tintFromTheLayoutWinsOverThemeColours() {
        MaterialRadioButton button = attach(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonTint, "#FFFF0000").build());
        // The theme flag stays on, yet the layout's red tint is the one in use.
        assertTrue(button.useMaterialThemeColors);
        assertEquals(0xFFFF0000, button.getButtonTintList().getDefaultColor());
    }
}
