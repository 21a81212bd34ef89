// Stand-in for androidx.appcompat's Toolbar (minified field names as the code calls them), on the platform Toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    // title margins: E start, G end, F top, H bottom; applied on the next layout
    public int E, F, G, H;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getTitleMarginStart() != E || getTitleMarginEnd() != G || getTitleMarginTop() != F || getTitleMarginBottom() != H) {
            setTitleMargin(E, F, G, H);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
