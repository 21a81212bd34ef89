package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.seekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.seekbar.interfaces.OnSeekChangedListener;

/**
 * A single thumb over 0..maxValue seconds; the listener hears the value when the thumb is
 * released.
 */
public class CrystalSeekbar extends View {
    public long absoluteMaxValue;
    public long maxValue;
    /**
     * The position in whole seconds.
     */
    public int startValue;
    // the thumb's radius, also the bar's inset at both ends
    public final float thumbRadius;
    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnSeekChangedListener finalValueListener;

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 8 * getResources().getDisplayMetrics().density;
        barPaint.setColor(0xFF9E9E9E);
        thumbPaint.setColor(0xFFFFC107);
    }

    public void setOnSeekbarFinalValueListener(OnSeekChangedListener listener) {
        this.finalValueListener = listener;
    }

    /** Clamps the value to the range and redraws. */
    public void apply() {
        maxValue = Math.min(maxValue, absoluteMaxValue);
        // The value is clamped to 0..maxValue after maxValue is capped.
        startValue = (int) Math.max(0, Math.min(startValue, maxValue));
        invalidate();
    }

    // Shared with CrystalRangeSeekbar: the x of a value on a bar inset by radius at both ends of the view.
    static float xOf(View bar, float radius, long max, long value) {
        // Example: width 300, radius 10, max 60 and value 30 give 10 + 30 * 280 / 60 = 150. A max
        // of 0 or less puts every value at the left inset.
        return radius + (max <= 0 ? 0 : value * (bar.getWidth() - 2 * radius) / max);
    }

    // The value under x, clamped to 0..max.
    static long valueAt(View bar, float radius, long max, float x) {
        float span = bar.getWidth() - 2 * radius;
        if (span <= 0 || max <= 0) return 0;
        // This is the inverse of xOf: x 150 gives 140 / 280 * 60 = 30. Touches inside the insets
        // clamp to 0 or max.
        return Math.max(0, Math.min(max, Math.round((x - radius) / span * max)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        canvas.drawRect(thumbRadius, cy - 2, getWidth() - thumbRadius, cy + 2, barPaint);
        canvas.drawCircle(xOf(this, thumbRadius, maxValue, startValue), cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        // Every event moves the thumb, but only ACTION_UP reports, not a cancel.
        startValue = (int) valueAt(this, thumbRadius, maxValue, event.getX());
        invalidate();
        if (event.getActionMasked() == MotionEvent.ACTION_UP && finalValueListener != null) {
            finalValueListener.onSeekChanged(Long.valueOf(startValue));
        }
        return true;
    }
}
