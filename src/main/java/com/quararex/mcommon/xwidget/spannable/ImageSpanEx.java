/*
 * Draws a drawable inside a line of text with margins on each side, aligned to the line's bottom,
 * to the baseline, or centered on the font's height. getSize reserves the width and vertical room
 * the line needs, and draw places the image inside that room. Both read the drawable's bounds,
 * which the constructor fills from the intrinsic size when they are empty.
 */
package com.quararex.mcommon.xwidget.spannable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An ImageSpan with margins around the image that can also center the image on the text line.
 */
public class ImageSpanEx extends ImageSpan {

    /** Vertical alignment: the image is centered on the line of text. */
    public static final int ALIGN_CENTER_LINE = 10;

    /**
     * Keeps ALIGN_CENTER_LINE, which the superclass is never given; getSize and draw branch on
     * this copy and not on the superclass's alignment.
     */
    private final int alignment;
    private final int marginLeft;
    private final int marginTop;
    private final int marginRight;
    private final int marginBottom;

    /**
     * @param alignment one of ImageSpan's ALIGN_BOTTOM / ALIGN_BASELINE, or {@link #ALIGN_CENTER_LINE}
     */
    public ImageSpanEx(Drawable drawable, int alignment, int marginLeft, int marginTop, int marginRight,
                       int marginBottom) {
        // ImageSpan knows only its own alignments, so the centered mode is passed up as
        // ALIGN_BOTTOM.
        super(drawable, alignment == ALIGN_CENTER_LINE ? ALIGN_BOTTOM : alignment);
        this.alignment = alignment;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
        // getSize and draw read these bounds, so a drawable with empty bounds would take no width.
        if (drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        int height = rect.height() + marginTop + marginBottom;
        if (fm != null) {
            // Grows the line only as far as the image needs. With ascent -40 and descent 10, the
            // center is -15; an image 70 tall gives ascent -50 and descent 20, and one 30 tall
            // leaves -40 and 10.
            if (alignment == ALIGN_CENTER_LINE) {
                Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
                int fontHeight = pfm.descent - pfm.ascent;
                int center = pfm.ascent + fontHeight / 2;
                fm.ascent = Math.min(pfm.ascent, center - height / 2);
                fm.descent = Math.max(pfm.descent, center + height - height / 2);
            } else {
                // The image, with its margins, sits wholly above the baseline, whatever the font's
                // own metrics are.
                fm.ascent = -height;
                fm.descent = 0;
            }
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return marginLeft + rect.width() + marginRight;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        int transY;
        if (alignment == ALIGN_CENTER_LINE) {
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Centers the image on the midpoint of ascent and descent. With baseline y, ascent
            // -40, descent 10 and an image 30 tall, the top lands at y - 30.
            transY = y + (fm.ascent + fm.descent) / 2 - rect.height() / 2;
        } else if (alignment == ALIGN_BASELINE) {
            transY = y - rect.height() - marginBottom;
        } else {
            transY = bottom - rect.height() - marginBottom;
        }
        // Saving and restoring keeps the translation from shifting whatever is drawn after this
        // span on the line.
        canvas.save();
        canvas.translate(x + marginLeft, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
