// Stand-in for CircleIndicator (minified names as the code calls them): a row of dots, one selected.
package me.relex.circleindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class CircleIndicator extends LinearLayout {
    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    // createIndicators
    public void b(int count, int selected) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(16, 16);
            lp.setMargins(8, 8, 8, 8);
            addView(dot, lp);
        }
        a(selected);
    }

    // animatePageSelected
    public void a(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // Unlike the library, the selection changes instantly, with fixed colours and 16-pixel
            // dots, and no animator or styled drawable.
            shape.setColor(i == position ? Color.rgb(33, 150, 243) : Color.LTGRAY);
            getChildAt(i).setBackground(shape);
            getChildAt(i).setSelected(i == position);
        }
    }
}
