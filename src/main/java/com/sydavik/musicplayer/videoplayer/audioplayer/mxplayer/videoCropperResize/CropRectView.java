/*
 * Shows one video frame scaled to fit the view, with a crop rectangle stored in video pixels. The
 * rectangle is dimmed outside, outlined, and marked with corner handles. Each draw and each touch
 * first recomputes the fit through layoutFrame. That fit gives the scale and on-screen frame used
 * to turn touches into video pixels and the rectangle back into screen pixels. ACTION_DOWN picks a
 * mode: a corner within reach, else the interior, else nothing. ACTION_MOVE then shifts or resizes
 * the rectangle inside the video bounds until the finger lifts. setVideo or setAspect must come
 * first, since the rectangle is laid out from the video size.
 */
package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.videoCropperResize;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ui.cards.StyleableAttrs;

/**
 * A video frame with a crop rectangle over it. Dragging inside the rectangle moves it, dragging a
 * corner resizes it (keeping aspectX:aspectY when fixAspect is set). The rectangle is
 * kept in video pixels.
 */
public class CropRectView extends View {
    /**
     * Both values stay at least 1, because resetCrop and resize divide by them.
     */
    public int aspectX = 1, aspectY = 1;
    public boolean fixAspect;
    // 0 never, 1 while dragging, 2 always: the rule-of-thirds lines.
    public int guidelines = 1;
    /**
     * Size of the video in pixels. Zero until setVideo, and touches are ignored while the width is
     * zero.
     */
    public int videoWidth, videoHeight;
    /**
     * May be null. A dark grey rectangle is drawn in its place.
     */
    public Bitmap frame;
    /**
     * Left, top, right and bottom are in video pixels, not view pixels.
     */
    public final RectF crop = new RectF();

    /**
     * Where the scaled frame sits in the view, centred with letterbox bars on the longer side.
     */
    final RectF shown = new RectF();
    /**
     * View pixels per video pixel, set by layoutFrame.
     */
    float scale = 1f;
    // -1 none, 0 move, 1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right.
    int mode = -1;
    /**
     * Last touch point, in video pixels, used for move deltas.
     */
    float lastX, lastY;
    final float density = getResources().getDisplayMetrics().density;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.cropImageAttrs);
        // Attributes 0 to 3 are aspect x, aspect y, fixed aspect and guidelines. Zero or negative
        // aspect values are raised to 1.
        aspectX = Math.max(1, attributes.getInt(0, 1));
        aspectY = Math.max(1, attributes.getInt(1, 1));
        fixAspect = attributes.getBoolean(2, false);
        guidelines = attributes.getInt(3, 1);
        attributes.recycle();
    }

    // Shows a video of the given size; the rectangle starts centred over 80% of it.
    public void setVideo(Bitmap frame, int width, int height) {
        this.frame = frame;
        videoWidth = width;
        videoHeight = height;
        // The old rectangle is replaced, so a rectangle from a previous video never carries over.
        resetCrop();
    }

    // ratioX 0 frees the aspect ratio.
    public void setAspect(int ratioX, int ratioY) {
        // Any positive ratioX fixes the aspect. Otherwise the last aspect values stay stored but
        // are unused.
        fixAspect = ratioX > 0;
        if (fixAspect) {
            aspectX = ratioX;
            aspectY = ratioY;
        }
        resetCrop();
    }

    /**
     * Starts at 80% of each side. With a fixed aspect, height follows from width and both shrink
     * if that is too tall. For a 1920×1080 video at 1:1, w=1536 gives h=1536, which is over 864.
     * So h=864 and w=864, and the rectangle is 528,108 to 1392,972.
     */
    void resetCrop() {
        float w = videoWidth * 0.8f, h = videoHeight * 0.8f;
        if (fixAspect) {
            h = w * aspectY / aspectX;
            if (h > videoHeight * 0.8f) {
                h = videoHeight * 0.8f;
                w = h * aspectX / aspectY;
            }
        }
        crop.set((videoWidth - w) / 2, (videoHeight - h) / 2, (videoWidth + w) / 2, (videoHeight + h) / 2);
        invalidate();
    }

    // The rectangle in video pixels, with even values so that ffmpeg keeps yuv420p.
    public Rect getCropRect() {
        // Rounds, then clears the low bit so origin, width and height are all even. A left edge of
        // 101.4 becomes 100.
        int x = Math.round(crop.left) & ~1, y = Math.round(crop.top) & ~1;
        // Width is capped at the space left after x, kept even, and at least 2. With video width
        // 1280, x=100 and a 1100.6-wide rectangle, w=1100, so the Rect spans 100 to 1200.
        int w = Math.max(2, Math.min(Math.round(crop.width()), videoWidth - x) & ~1);
        int h = Math.max(2, Math.min(Math.round(crop.height()), videoHeight - y) & ~1);
        return new Rect(x, y, x + w, y + h);
    }

    void layoutFrame() {
        // Before setVideo there is no size to fit, and scale and shown keep their last values.
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        // The smaller ratio fits the whole frame. A 1080×1000 view showing 1920×1080 gives 0.5625,
        // so the frame is 1080×607.5 at top 196.25.
        scale = Math.min((float) getWidth() / videoWidth, (float) getHeight() / videoHeight);
        float w = videoWidth * scale, h = videoHeight * scale;
        shown.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Recomputed each time, so a view size change needs no separate hook.
        layoutFrame();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        if (frame != null) {
            canvas.drawBitmap(frame, null, shown, paint);
        } else {
            canvas.drawRect(shown, paint);
        }
        // The crop rectangle mapped from video pixels to view pixels.
        RectF r = new RectF(shown.left + crop.left * scale, shown.top + crop.top * scale,
                shown.left + crop.right * scale, shown.top + crop.bottom * scale);
        // Four bands darken the frame outside the rectangle, above, below, left and right, without
        // overlapping.
        paint.setColor(0x99000000);
        canvas.drawRect(shown.left, shown.top, shown.right, r.top, paint);
        canvas.drawRect(shown.left, r.bottom, shown.right, shown.bottom, paint);
        canvas.drawRect(shown.left, r.top, r.left, r.bottom, paint);
        canvas.drawRect(r.right, r.top, shown.right, r.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(density);
        // Thirds are drawn always for 2, only during a move or resize for 1, and never for 0.
        if (guidelines == 2 || (guidelines == 1 && mode >= 0)) {
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(r.left + r.width() * i / 3, r.top, r.left + r.width() * i / 3, r.bottom, paint);
                canvas.drawLine(r.left, r.top + r.height() * i / 3, r.right, r.top + r.height() * i / 3, paint);
            }
        }
        paint.setStrokeWidth(2 * density);
        canvas.drawRect(r, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.YELLOW);
        // Each handle is a square 12dp across, centred on its corner.
        float handle = 6 * density;
        canvas.drawRect(r.left - handle, r.top - handle, r.left + handle, r.top + handle, paint);
        canvas.drawRect(r.right - handle, r.top - handle, r.right + handle, r.top + handle, paint);
        canvas.drawRect(r.left - handle, r.bottom - handle, r.left + handle, r.bottom + handle, paint);
        canvas.drawRect(r.right - handle, r.bottom - handle, r.right + handle, r.bottom + handle, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        layoutFrame();
        // No video yet, or a view with no size: the gesture is declined.
        if (videoWidth <= 0 || scale <= 0) {
            return false;
        }
        // Converts the touch to video pixels, so all later arithmetic matches crop's units.
        float x = (event.getX() - shown.left) / scale, y = (event.getY() - shown.top) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A 24dp touch reach, expressed in video pixels so it is the same size on screen
                // at any scale.
                float reach = 24 * density / scale;
                mode = -1;
                float[][] corners = {{crop.left, crop.top}, {crop.right, crop.top}, {crop.left, crop.bottom}, {crop.right, crop.bottom}};
                // Corners are tried before the interior, in the order top-left, top-right,
                // bottom-left, bottom-right. The first within reach wins, and mode is that index
                // plus 1.
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(x - corners[i][0]) <= reach && Math.abs(y - corners[i][1]) <= reach) {
                        mode = i + 1;
                        break;
                    }
                }
                if (mode < 0 && crop.contains(x, y)) {
                    mode = 0;
                }
                lastX = x;
                lastY = y;
                invalidate();
                // Returning false for a touch outside the rectangle means Android sends no later
                // events of that gesture here.
                return mode >= 0;
            case MotionEvent.ACTION_MOVE:
                if (mode == 0) {
                    // The shift is clamped so no edge leaves the video. With crop.left at 10 and a
                    // drag of -30, dx is -10.
                    float dx = Math.max(-crop.left, Math.min(x - lastX, videoWidth - crop.right));
                    float dy = Math.max(-crop.top, Math.min(y - lastY, videoHeight - crop.bottom));
                    crop.offset(dx, dy);
                } else if (mode > 0) {
                    // Modes 1 to 4 map to corner indices 0 to 3 in resize.
                    resize(mode - 1, x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return mode >= 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the mode hides the drag-only guidelines on the next draw.
                mode = -1;
                invalidate();
                return true;
        }
        return false;
    }

    // Moves one corner to (x, y); the opposite corner stays.
    void resize(int corner, float x, float y) {
        // An odd index is a right corner, and 2 or more is a bottom corner. This matches the
        // corner order used in onTouchEvent.
        boolean right = (corner & 1) == 1, bottom = corner >= 2;
        // The anchor is the opposite edge on each axis, and it stays fixed.
        float anchorX = right ? crop.left : crop.right, anchorY = bottom ? crop.top : crop.bottom;
        // The minimum side is 16 video pixels, or the smaller video side if that is less.
        float min = Math.min(16, Math.min(videoWidth, videoHeight));
        float roomX = right ? videoWidth - anchorX : anchorX, roomY = bottom ? videoHeight - anchorY : anchorY;
        // The new size is the finger's distance from the anchor, raised to the minimum, then
        // capped by the room to the video edge. A finger crossing over the anchor still gives the
        // minimum, so the rectangle never flips.
        float w = Math.min(roomX, Math.max(min, right ? x - anchorX : anchorX - x));
        float h = Math.min(roomY, Math.max(min, bottom ? y - anchorY : anchorY - y));
        // With a fixed aspect, width leads and height follows. If that height overflows the room,
        // height is capped and width recomputed from it.
        if (fixAspect) {
            h = w * aspectY / aspectX;
            if (h > roomY) {
                h = roomY;
                w = h * aspectX / aspectY;
            }
        }
        // Rebuilt from the anchor outward, towards the side of the dragged corner.
        crop.set(right ? anchorX : anchorX - w, bottom ? anchorY : anchorY - h, right ? anchorX + w : anchorX, bottom ? anchorY + h : anchorY);
    }
}
