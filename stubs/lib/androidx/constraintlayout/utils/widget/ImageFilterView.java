// Stand-in for androidx.constraintlayout's ImageFilterView: a plain ImageView.
package androidx.constraintlayout.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Ignores the library's filter and rounding attributes.
 */
public class ImageFilterView extends ImageView {
    public ImageFilterView(Context context) {
        super(context);
    }

    public ImageFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
