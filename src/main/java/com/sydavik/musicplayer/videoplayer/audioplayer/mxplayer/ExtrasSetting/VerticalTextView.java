/*
 * Shows a TextView's text turned a quarter turn: it lays the text out with width and height
 * swapped and rotates the canvas before drawing. Bottom vertical gravity selects counter-clockwise
 * rotation and is replaced with top gravity; any other gravity rotates clockwise.
 */
package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.ExtrasSetting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

@SuppressLint({"AppCompatCustomView"})
public class VerticalTextView extends TextView {
    public final boolean rotateClockwise;

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int gravity = getGravity();
        boolean cw = true;
        if (Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
            cw = false;
        }
        this.rotateClockwise = cw;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures as if sideways by swapping the specs, then swaps the result: text measuring 200
        // by 40 is reported as 40 wide and 200 tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public final void draw(Canvas canvas) {
        // Clockwise moves the origin right by the text's height, so the text runs downward.
        // Counter-clockwise moves it down by the text's width, so the text runs upward.
        if (this.rotateClockwise) {
            canvas.translate((float) getHeight(), 0.0f);
            canvas.rotate(90.0f);
        } else {
            canvas.translate(0.0f, (float) getWidth());
            canvas.rotate(-90.0f);
        }
        // From API 28, clipRect rejects REPLACE for apps targeting that level, so INTERSECT is
        // used there.
        if (Build.VERSION.SDK_INT < 28) {
            canvas.clipRect(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), Region.Op.REPLACE);
        } else {
            canvas.clipRect(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), Region.Op.INTERSECT);
        }
        super.draw(canvas);
    }

    @Override
    public final boolean setFrame(int left, int top, int right, int bottom) {
        // Swaps the frame size so getWidth and getHeight follow the text: a slot from (0,0) to
        // (40,200) becomes a frame 200 wide and 40 high, which draw relies on.
        return super.setFrame(left, top, (bottom - top) + left, (right - left) + top);
    }
}
