// Stand-in for androidx.coordinatorlayout's CoordinatorLayout: a plain FrameLayout.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    /**
     * Only the Context constructor, so unlike the library class it cannot be inflated from a
     * layout file.
     */
    public CoordinatorLayout(Context context) { super(context); }
}
