/*
 * Draws a block of laid-out text onto a canvas, with an optional background rectangle and one of
 * the captioning edge effects: outline, drop shadow, raised or depressed. The constructor reads
 * line spacing from the context's theme, derives stroke and shadow sizes from screen density, and
 * builds the two paints. Callers set the public fields, such as layout, colors, effectType and
 * offsets, and then call draw. draw either scales a prepared bitmap into bounds or paints the
 * layout directly, and it restores the canvas to its saved state afterwards.
 */
package app.trim;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.accessibility.CaptioningManager;

public final class StyledTextRenderer {

    public StyledTextRenderer(Context context) {

        int[] attributes = new int[]{
                android.R.attr.lineSpacingExtra,
                android.R.attr.lineSpacingMultiplier
        };
        // A null attribute set with zero default style and resource means both values come from
        // the context's theme; indexes 0 and 1 below follow the order of the attributes array.
        TypedArray typedArray = context.obtainStyledAttributes(null, attributes, 0, 0);
        lineSpacingExtra = typedArray.getDimensionPixelSize(0, 0);
        lineSpacingMultiplier = typedArray.getFloat(1, 1);
        typedArray.recycle();
        // Converts two density-independent pixels to pixels: at 480 dpi, 2 * 480 / 160 = 6.0,
        // which rounds to 6; at 160 dpi the result is 2.
        strokeWidth = Math.round((2 * context.getResources().getDisplayMetrics().densityDpi) / 160f);
        // The shadow radius and the shadow offset both reuse the stroke width, so they scale with
        // density in the same way.
        shadowRadius = strokeWidth;
        shadowOffset = shadowRadius;
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    public final float lineSpacingExtra;
    public final float lineSpacingMultiplier;
    public final float strokeWidth;
    public final float shadowRadius;
    public final float shadowOffset;
    public final TextPaint textPaint;
    public final Paint backgroundPaint;

    public boolean bold;
    public boolean italic;

    public int textColor;
    public int fillColor;
    public int backgroundColor;
    public int effectType;
    public int outlineColor;

    public CharSequence text;
    public Layout.Alignment alignment;
    public StaticLayout layout;
    public int height;

    public Bitmap bitmap;
    public Rect bounds;

    public int lineCount;
    public int maxLines;
    public int ellipsize;
    public int offsetX;
    public int offsetY;
    public int minWidth;
    public int padding;

    public float width;
    public float textSize;
    public float letterSpacing;
    public float leftMargin;
    public float topMargin;
    public float strokeMiter;

    public float scale;
    public int gravity;
    public int rightMargin;

    public void draw(Canvas canvas, boolean drawLayout) {
        if (!drawLayout) {
            // Needs bitmap and bounds to be set; a null source rectangle means the whole bitmap is
            // scaled to fill bounds.
            canvas.drawBitmap(bitmap, null, bounds, null);
        } else if (layout != null) {
            // The save count lets restoreToCount undo the translate, so later drawing on this
            // canvas is not shifted.
            int count = canvas.save();
            canvas.translate(offsetX, offsetY);
            if (Color.alpha(backgroundColor) > 0) {
                backgroundPaint.setColor(backgroundColor);
                // The background reaches padding pixels past the layout on the left and right and
                // covers the full layout height.
                canvas.drawRect(-padding, 0, layout.getWidth() + padding, layout.getHeight(), backgroundPaint);
            }
            // The outline pass strokes the glyphs in outlineColor with round joins, and the shared
            // fill pass below then paints fillColor on top, so only a rim of the stroke stays
            // visible.
            if (effectType == CaptioningManager.CaptionStyle.EDGE_TYPE_OUTLINE) {
                textPaint.setStrokeJoin(Paint.Join.ROUND);
                textPaint.setStrokeWidth(strokeWidth);
                textPaint.setColor(outlineColor);
                textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                layout.draw(canvas);
            } else {
                if (effectType == CaptioningManager.CaptionStyle.EDGE_TYPE_DROP_SHADOW) {
                    // The shadow stays on the paint and is drawn by the single shared fill pass
                    // below.
                    textPaint.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, outlineColor);
                } else if (effectType == CaptioningManager.CaptionStyle.EDGE_TYPE_RAISED
                        || effectType == CaptioningManager.CaptionStyle.EDGE_TYPE_DEPRESSED) {
                    // Raised puts a white shadow up and to the left and an outlineColor shadow
                    // down and to the right, while depressed swaps the two colors; with
                    // shadowRadius 6 the offset is 3 in each direction.
                    boolean raised = effectType == CaptioningManager.CaptionStyle.EDGE_TYPE_RAISED;
                    int shadowColor1 = raised ? Color.WHITE : outlineColor;
                    int shadowColor2 = raised ? outlineColor : Color.WHITE;
                    float offset = shadowRadius / 2.0f;
                    textPaint.setColor(fillColor);
                    textPaint.setStyle(Paint.Style.FILL);
                    textPaint.setShadowLayer(shadowRadius, -offset, -offset, shadowColor1);
                    layout.draw(canvas);
                    // The second shadow is not drawn here; the shared fill pass below draws it.
                    textPaint.setShadowLayer(shadowRadius, offset, offset, shadowColor2);
                }
            }
            textPaint.setColor(fillColor);
            // Resets the style, because the outline branch leaves the paint in FILL_AND_STROKE.
            textPaint.setStyle(Paint.Style.FILL);
            layout.draw(canvas);
            // Clears the shadow so the next draw with a different effectType does not inherit it.
            textPaint.setShadowLayer(0, 0, 0, 0);
            canvas.restoreToCount(count);
        }
    }
}
