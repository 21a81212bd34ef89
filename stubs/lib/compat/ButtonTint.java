// Stand-in for androidx.core's CompoundButtonCompat: the button tint list.
package compat;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

public final class ButtonTint {
    public static void setTintList(CompoundButton button, ColorStateList tint) { button.setButtonTintList(tint); }

    public static ColorStateList getTintList(CompoundButton button) { return button.getButtonTintList(); }
}
