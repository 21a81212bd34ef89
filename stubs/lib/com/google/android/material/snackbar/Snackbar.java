// Stand-in for Material's Snackbar (minified names): adds its view to the parent while the manager shows it.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;

public class Snackbar extends BaseTransientBottomBar<Snackbar> {
    /** Theme attrs of the Material look: background and action text colour. */
    public static int[] D = {R.attr.backgroundTint, R.attr.actionTextColorAlpha};
    public final ViewGroup parent;
    public final ViewGroup i;
    public int k;
    public boolean C;
    public List s;
    public final BaseTransientBottomBar$c u = new BaseTransientBottomBar$c(this);

    public Snackbar(Context context, ViewGroup parent, View content, ContentViewCallback contentViewCallback) {
        this.parent = parent;
        i = new FrameLayout(context);
        i.addView(content);
        i.setTag(this);
    }

    /** The duration: -2 indefinite, -1 short, 0 long, or milliseconds. */
    public int g() { return k; }

    void show() {
        if (i.getParent() == null) {
            // Added at once with no slide-in animation, unlike Material's Snackbar, which animates
            // the bar in.
            parent.addView(i, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        h_2 manager = h_2.b();
        synchronized (manager.a) {
            if (manager.c(u)) manager.d(manager.c);
        }
        if (s != null) for (Object callback : s) ((d_2<Snackbar>) callback).onShown(this);
    }

    void hide(int event) {
        // Removed at once, without the slide-out animation Material's Snackbar runs.
        parent.removeView(i);
        if (s != null) for (Object callback : s) ((d_2<Snackbar>) callback).onDismissed(this, event);
        h_2.b().e(u);
    }

    /** Dismisses through the manager, as the bar's own action does. */
    public void f(int event) {
        h_2 manager = h_2.b();
        synchronized (manager.a) {
            if (manager.c(u)) manager.a(manager.c, event);
            else if (manager.d != null && manager.d.a.get() == u) manager.a(manager.d, event);
        }
    }
}
