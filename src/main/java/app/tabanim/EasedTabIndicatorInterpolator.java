/*
 * Moves a tab indicator drawable between two tabs during a swipe. It measures each tab's indicator
 * span, picks which edge eases fast and which eases slow from the direction of travel, and
 * interpolates the left and right edges separately while keeping the drawable's top and bottom.
 */
package app.tabanim;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import h7.AnimationMath;

// The edge on the side the indicator moves towards leads; the other edge follows on an eased curve.
public final class EasedTabIndicatorInterpolator extends TabIndicatorInterpolator {
    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View startView, View endView, float offset, Drawable drawable) {
        RectF startBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startView);
        RectF endBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endView);
        float leftFraction;
        float rightFraction;
        // Moving right, the left edge uses 1−cos (slow start) and the right edge uses sin (fast
        // start). At offset 0.5 the right edge is about 71% of the way and the left edge about
        // 29%, so the indicator stretches, then shrinks; both reach 0 at offset 0 and 1 at offset
        // 1.
        if (startBounds.left < endBounds.left) {
            leftFraction = (float) (1.0d - Math.cos(offset * Math.PI / 2.0d));
            rightFraction = (float) Math.sin((offset * Math.PI) / 2.0d);
        } else {
            leftFraction = (float) Math.sin((offset * Math.PI) / 2.0d);
            rightFraction = (float) (1.0d - Math.cos(offset * Math.PI / 2.0d));
        }
        // Both spans are truncated to int before the lerp, and top and bottom come from the
        // drawable's current bounds.
        drawable.setBounds(AnimationMath.lerp(leftFraction, (int) startBounds.left, (int) endBounds.left), drawable.getBounds().top, AnimationMath.lerp(rightFraction, (int) startBounds.right, (int) endBounds.right), drawable.getBounds().bottom);
    }
}
