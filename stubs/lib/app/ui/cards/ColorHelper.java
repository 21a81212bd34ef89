// Stand-in for Material's MaterialColors: theme colour lookup and layering.
package app.ui.cards;

import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

public final class ColorHelper {
    public static int getThemeColor(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(view.getClass().getSimpleName() + " needs a theme value for attribute "
                    + view.getResources().getResourceName(attr));
        }
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }

    /** The overlay, its alpha scaled by alpha, composited over the background. */
    public static int blend(float alpha, int background, int overlay) {
        int overlayAlpha = Math.round(android.graphics.Color.alpha(overlay) * alpha);
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlay, overlayAlpha), background);
    }
}
