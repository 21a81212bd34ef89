package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.ExtrasSetting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ui.cards.StyleableAttrs;

/**
 * Round dial: the arc from start_angle grows clockwise with the value, 0..max over a full turn.
 * Dragging the finger around the centre sets the value and reports it.
 */
public class CircularSeekBar extends View {
    /**
     * max should stay above 0; onDraw and the touch mapping both divide by it.
     */
    public int max = 100;
    public int progress;
    /**
     * Degrees on the Canvas scale, where 0 is three o'clock and angles grow clockwise, so 270 is
     * twelve o'clock.
     */
    public float startAngle = 270.0f;
    public OnValueChangeListener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcBounds = new RectF();

    public interface OnValueChangeListener {
        void onBassBoostChanged(CircularSeekBar seekBar, int value);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indices in circularSeekBarAttrs: max 8, progress 16, start_angle 17.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.circularSeekBarAttrs);
        max = a.getInt(8, max);
        // The XML progress is read as is; only setProgress clamps it to 0..max.
        progress = a.getInt(16, progress);
        startAngle = a.getFloat(17, startAngle);
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setOnSeekBarChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    // Sets the value without reporting it; only the user's drag is reported.
    public void setProgress(int value) {
        progress = Math.max(0, Math.min(max, value));
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        // Other actions, such as cancel, are consumed but change nothing.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return true;
        }
        // Angle of the finger, clockwise from start_angle; e.g. a quarter turn of max 100 gives 25.
        double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2.0f, event.getX() - getWidth() / 2.0f));
        // The double modulo keeps the sweep in 0..360 for negative angles: straight up gives atan2
        // -90, minus 270 is -360, which maps to 0.
        double sweep = ((angle - startAngle) % 360.0d + 360.0d) % 360.0d;
        // Just short of a full turn rounds to max: 359 degrees with max 100 gives 99.7, which
        // becomes 100.
        int value = (int) Math.round(sweep * max / 360.0d);
        setProgress(value);
        if (listener != null) {
            // The clamped value is reported on down, move and up, even when it has not changed.
            listener.onBassBoostChanged(this, progress);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the smaller side, at least 4px; a 200px view gives 20.
        float stroke = Math.max(4.0f, Math.min(getWidth(), getHeight()) / 10.0f);
        paint.setStrokeWidth(stroke);
        // The stroke is centred on the path, so insetting by a full stroke leaves a half-stroke
        // margin.
        arcBounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(arcBounds, paint);
        paint.setColor(isEnabled() ? Color.rgb(0xE6, 0x4A, 0x19) : Color.GRAY);
        // useCenter is false, so only the ring segment is drawn, not a wedge.
        canvas.drawArc(arcBounds, startAngle, 360.0f * progress / max, false, paint);
    }
}
