/*
 * Checks the eased indicator movement between two 100-pixel tabs 200 pixels apart, in both
 * directions. It reads the bounds the interpolator writes into the indicator drawable; the
 * drawable's top and bottom, 37 and 40, are kept.
 */
package app.tabanim;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EasedTabIndicatorInterpolatorTest {
    @Test
    public void leadingEdgeRunsAheadAndBothSettleOnTheTab() {
        Context context = RuntimeEnvironment.getApplication();
        TabLayout tabs = new TabLayout(context);
        View left = new View(context), right = new View(context);
        left.layout(0, 0, 100, 40);
        right.layout(200, 0, 300, 40);
        ColorDrawable indicator = new ColorDrawable();
        indicator.setBounds(0, 37, 100, 40);
        EasedTabIndicatorInterpolator interpolator = new EasedTabIndicatorInterpolator();

        // Moving right at a quarter: the right edge leads on sin, the left follows on 1-cos.
        interpolator.updateIndicatorForOffset(tabs, left, right, 0.25f, indicator);
        // With 0.25 mapped to an angle of π/8: right = 100 + 200·sin(π/8) ≈ 176.5, giving 177;
        // left = 0 + 200·(1 − cos(π/8)) ≈ 15.2, giving 15.
        assertEquals(new Rect(15, 37, 177, 40), indicator.getBounds());
        interpolator.updateIndicatorForOffset(tabs, left, right, 1f, indicator);
        assertEquals(new Rect(200, 37, 300, 40), indicator.getBounds());

        // Moving left, the left edge leads.
        interpolator.updateIndicatorForOffset(tabs, right, left, 0.25f, indicator);
        // Starting from the tab at 200–300: left = 200 − 200·sin(π/8) ≈ 123.5, giving 123; right =
        // 300 − 200·(1 − cos(π/8)) ≈ 284.8, giving 285.
        assertEquals(new Rect(123, 37, 285, 40), indicator.getBounds());
        interpolator.updateIndicatorForOffset(tabs, right, left, 0f, indicator);
        // An offset of 0 leaves the indicator on the starting tab, which here is the right one.
        assertEquals(new Rect(200, 37, 300, 40), indicator.getBounds());
    }
}
