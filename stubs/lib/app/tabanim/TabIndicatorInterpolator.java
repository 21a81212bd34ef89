// Stand-in for Material's TabIndicatorInterpolator: moves the indicator linearly between two tabs.
package app.tabanim;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import h7.AnimationMath;

public class TabIndicatorInterpolator {
    public static RectF calculateIndicatorWidthForTab(TabLayout tabLayout, View tab) {
        return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    public void updateIndicatorForOffset(TabLayout tabLayout, View startView, View endView, float offset, Drawable drawable) {
        RectF start = calculateIndicatorWidthForTab(tabLayout, startView);
        RectF end = calculateIndicatorWidthForTab(tabLayout, endView);
        drawable.setBounds(AnimationMath.lerp(offset, (int) start.left, (int) end.left), drawable.getBounds().top,
                AnimationMath.lerp(offset, (int) start.right, (int) end.right), drawable.getBounds().bottom);
    }
}
