// Stand-in for Material's TabLayout (minified names as the code calls them): a strip of text tabs with a selection.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends FrameLayout {
    // the tabs in order
    public final ArrayList<f_2> q = new ArrayList<>();
    // the position the indicator is drawn at
    public int p = -1;
    // the strip holding the tab views
    public final LinearLayout s;
    // mode (1 = fixed) and gravity (0 = fill)
    public int R = 1, O = 0;
    private f_2 selected;
    private d_2 listener;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        s = new LinearLayout(context);
        s.setOrientation(LinearLayout.HORIZONTAL);
        addView(s, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // newTab
    public f_2 g() {
        f_2 tab = new f_2();
        tab.g = this;
        tab.h = new h_2(getContext(), tab);
        return tab;
    }

    // getTabAt
    public f_2 f(int index) {
        return index < 0 || index >= q.size() ? null : q.get(index);
    }

    public void setOnTabSelectedListener(d_2 listener) {
        this.listener = listener;
    }

    public void setTabGravity(int gravity) {
        O = gravity;
        for (int i = 0; i < s.getChildCount(); i++) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) s.getChildAt(i).getLayoutParams();
            // Only fixed mode with fill gravity stretches the tabs. Any other gravity just leaves
            // natural widths at the start of the strip, where Material would centre them.
            boolean fill = R == 1 && O == 0;
            lp.width = fill ? 0 : LayoutParams.WRAP_CONTENT;
            lp.weight = fill ? 1f : 0f;
        }
        s.requestLayout();
    }

    /**
     * Unlike Material, the unselected and reselected calls reach the listener without the tab they
     * concern.
     */
    void select(f_2 tab) {
        if (tab == selected) {
            if (listener != null) listener.c();
            return;
        }
        if (selected != null) {
            selected.h.setSelected(false);
            if (listener != null) listener.a();
        }
        selected = tab;
        p = tab.d;
        tab.h.setSelected(true);
        if (listener != null) listener.b(tab);
    }

    // OnTabSelectedListener: a() unselected, b(tab) selected, c() reselected
    public interface d_2 {
        void a();

        void b(f_2 tab);

        void c();
    }

    // Tab
    public static class f_2 {
        public int d = -1;
        public TabLayout g;
        public h_2 h;

        // setText
        public f_2 b(CharSequence text) {
            h.setText(text);
            return this;
        }

        // select
        public void a() {
            g.select(this);
        }
    }

    // TabView: shows the tab's text, underlined while selected; a tap selects the tab
    public static class h_2 extends TextView {
        private final Paint line = new Paint();

        public h_2(Context context, f_2 tab) {
            super(context);
            setGravity(Gravity.CENTER);
            setAllCaps(true);
            // This stub fixes the padding, colours, bold selected text and a 6-pixel white
            // underline on each tab. Material takes these from the theme and draws the indicator
            // on the strip.
            setPadding(16, 0, 16, 0);
            line.setColor(Color.WHITE);
            setTextColor(Color.rgb(200, 220, 255));
            setOnClickListener(v -> tab.a());
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            setTextColor(selected ? Color.WHITE : Color.rgb(200, 220, 255));
            setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (isSelected()) canvas.drawRect(0, getHeight() - 6, getWidth(), getHeight(), line);
        }
    }
}
