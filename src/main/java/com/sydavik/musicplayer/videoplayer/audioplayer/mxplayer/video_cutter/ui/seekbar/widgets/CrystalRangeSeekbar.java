/*
 * Draws a grey bar, a blue selected span and two white thumbs, and turns touches into start and
 * end values in whole units over 0..maxValue. apply() recomputes both thumbs from maxValue,
 * minStartValue, fixedGap and gap, so those fields must be set before it is called. onTouchEvent
 * picks the nearer thumb on ACTION_DOWN, clamps the dragged value against the bar ends, the other
 * thumb and the gap, then redraws and reports to the change listener. Release or cancel ends the
 * drag and notifies the final-value listener. Pixel-to-value mapping is shared with
 * CrystalSeekbar's static helpers.
 */
package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.seekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.seekbar.interfaces.OnRangeChangedListener;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.seekbar.interfaces.RangeSeekbarListener;

/**
 * Two thumbs over 0..maxValue seconds, kept at least gap apart (exactly fixedGap when set). The
 * start thumb begins at 0, the end thumb at minStartValue. The change listener hears (Long start,
 * Long end) on every move and once when it is set.
 */
public class CrystalRangeSeekbar extends View {
    /**
     * fixedGap > 0 locks the span to exactly that width; otherwise gap is the smallest allowed
     * span.
     */
    public long maxValue, absoluteMaxValue, absoluteMinStartValue, minStartValue, fixedGap, gap;
    public long selectedStart, selectedEnd;
    public final float thumbRadius;
    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnRangeChangedListener changeListener;
    public RangeSeekbarListener finalValueListener;
    // the thumb being dragged: 0 none, 1 start, 2 end
    int dragged;

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ten density-independent pixels, used both as the thumb size and as the bar's inset at
        // each end.
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
        barPaint.setColor(0xFF9E9E9E);
        rangePaint.setColor(0xFF2196F3);
        thumbPaint.setColor(0xFFFFFFFF);
    }

    public void setOnRangeSeekbarChangeListener(OnRangeChangedListener listener) {
        this.changeListener = listener;
        // Reports at once, so a new listener learns the current values without waiting for a
        // touch.
        report();
    }

    public void setOnRangeSeekbarFinalValueListener(RangeSeekbarListener listener) {
        this.finalValueListener = listener;
    }

    /** Places the thumbs from the settings: start at 0, end at minStartValue, then the gap rules. */
    public void apply() {
        // A maxValue of 120 with an absoluteMaxValue of 90 becomes 90.
        maxValue = Math.min(maxValue, absoluteMaxValue);
        selectedStart = 0;
        // With maxValue 90 and minStartValue 30, the end sits at 30; a gap of 40 then moves it to
        // 40, while a fixedGap of 15 sets it to 15 instead.
        selectedEnd = Math.max(0, Math.min(minStartValue, maxValue));
        if (fixedGap > 0) {
            selectedEnd = Math.min(selectedStart + fixedGap, maxValue);
        } else if (selectedEnd - selectedStart < gap) {
            selectedEnd = Math.min(selectedStart + gap, maxValue);
        }
        invalidate();
    }

    void report() {
        if (changeListener != null) {
            changeListener.onRangeChanged(Long.valueOf(selectedStart), Long.valueOf(selectedEnd));
        }
    }

    float xOf(long value) {
        return CrystalSeekbar.xOf(this, thumbRadius, maxValue, value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        canvas.drawRect(thumbRadius, cy - 3, getWidth() - thumbRadius, cy + 3, barPaint);
        canvas.drawRect(xOf(selectedStart), cy - 3, xOf(selectedEnd), cy + 3, rangePaint);
        canvas.drawCircle(xOf(selectedStart), cy, thumbRadius, thumbPaint);
        canvas.drawCircle(xOf(selectedEnd), cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // the nearer thumb; thumbs on one spot part by the side the finger comes down on
            dragged = x < xOf(selectedStart) || Math.abs(x - xOf(selectedStart)) < Math.abs(x - xOf(selectedEnd)) ? 1 : 2;
        }
        // Move events arriving after a release, before a new ACTION_DOWN, are ignored.
        if (dragged == 0) return false;
        long value = CrystalSeekbar.valueAt(this, thumbRadius, maxValue, x);
        // A negative gap counts as 0.
        long span = fixedGap > 0 ? fixedGap : Math.max(gap, 0);
        if (dragged == 1) {
            // With max 90, gap 10 and end 50, a value of 45 becomes min(45, 80) = 45, then min(45,
            // 40) = 40.
            selectedStart = Math.min(value, maxValue - span);
            if (fixedGap > 0) selectedEnd = selectedStart + fixedGap;
            else selectedStart = Math.min(selectedStart, selectedEnd - span);
            selectedStart = Math.max(0, selectedStart);
        } else {
            // With fixedGap 15, a value of 10 is raised to 15, so the start becomes 0.
            selectedEnd = Math.max(value, span);
            if (fixedGap > 0) selectedStart = selectedEnd - fixedGap;
            else selectedEnd = Math.max(selectedEnd, selectedStart + span);
            selectedEnd = Math.min(maxValue, selectedEnd);
        }
        invalidate();
        report();
        // Only release or cancel ends the drag and sends final values; every move before that is
        // reported only to the change listener.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragged = 0;
            if (finalValueListener != null) {
                finalValueListener.onFinalValue(Long.valueOf(selectedStart), Long.valueOf(selectedEnd));
            }
        }
        return true;
    }
}
