// Stand-in for Material's ThemeEnforcement.obtainStyledAttributes: the plain theme lookup.
package styling;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * Skips Material's theme checks, which throw for unsuitable themes.
 */
public final class StyledAttributes {
    public static TypedArray obtain(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr, int defStyleRes) {
        return context.obtainStyledAttributes(attrs, styleable, defStyleAttr, defStyleRes);
    }
}
