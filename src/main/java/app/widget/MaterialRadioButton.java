/*
 * Radio button that can tint itself from the current theme's colors. The constructor wraps the
 * context with a theme overlay, reads an explicit button tint and a useMaterialThemeColors flag
 * from styled attributes, and applies the explicit tint at once. When the view is attached, if the
 * flag is set and no tint is present, it installs a ColorStateList built from three theme colors.
 * That list is built on first use and cached in materialThemeColorsTintList.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.t_2;

import app.ui.cards.ColorHelper;
import app.ui.cards.StyleableAttrs;

import com.karumi.dexter.R;

import androidx.core.widget.CompoundButtonCompat;

import resources.ResourceHelper;

import styling.StyledAttributes;

import theme.ThemeOverlay;

public final class MaterialRadioButton extends t_2 {
    /**
     * Row order matters: ColorStateList picks the first row whose states all match, and a negative
     * attribute means that state must be absent. The colors array uses the same row indexes.
     */
    public static final int[][] CHECKED_STATES = {
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked},
    };
    public ColorStateList materialThemeColorsTintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        // The wrapping has to happen inside the super call, since super must run first;
        // getContext() below then returns the wrapped context.
        super(ThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle,
                com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs);
        Context context2 = getContext();
        TypedArray attributes = StyledAttributes.obtain(context2, attrs, StyleableAttrs.materialCheckBoxAttrs,
                R.attr.radioButtonStyle,
                com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Index 0 holds an explicit button tint; when present it is applied now, and it later
        // keeps onAttachedToWindow from applying the theme tint.
        if (attributes.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, ResourceHelper.getColorStateList(context2, attributes, 0));
        }
        // Index 1 holds the useMaterialThemeColors flag.
        useMaterialThemeColors = attributes.getBoolean(1, false);
        // Released once both values have been read; the array must not be used after this.
        attributes.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An explicit tint wins: the theme tint is applied only when no tint is set.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false sets the tint to null, which drops an explicit tint as well.
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and reused; every later call returns the cached list.
        if (materialThemeColorsTintList == null) {
            int colorControlActivated = ColorHelper.getThemeColor(this, R.attr.colorControlActivated);
            int colorOnSurface = ColorHelper.getThemeColor(this,
                    com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R.attr.colorOnSurface);
            int colorSurface = ColorHelper.getThemeColor(this,
                    com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R.attr.colorSurface);
            int[] colors = new int[CHECKED_STATES.length];
            // Factors per row: enabled and checked uses colorControlActivated at 1, enabled and
            // unchecked uses colorOnSurface at 0.54, and both disabled rows use colorOnSurface at
            // 0.38, each blended with colorSurface.
            colors[0] = ColorHelper.blend(1f, colorSurface, colorControlActivated);
            colors[1] = ColorHelper.blend(0.54f, colorSurface, colorOnSurface);
            colors[2] = ColorHelper.blend(0.38f, colorSurface, colorOnSurface);
            colors[3] = ColorHelper.blend(0.38f, colorSurface, colorOnSurface);
            materialThemeColorsTintList = new ColorStateList(CHECKED_STATES, colors);
        }
        return materialThemeColorsTintList;
    }
}
