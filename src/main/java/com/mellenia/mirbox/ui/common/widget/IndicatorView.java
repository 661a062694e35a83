/*
 * Draws a centred row of rounded dots, one per page, where the current page is twice as wide and
 * uses selectedColor. setCount and setCurrentItem keep currentItem inside 0..count-1 and ask for a
 * new layout or a redraw. onMeasure and onDraw share the same width formula.
 */
package com.mellenia.mirbox.ui.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots under a banner: one dot per page, the current page drawn wider and in the
 * accent colour.
 */
public class IndicatorView extends View {

    public int count;
    public int currentItem;
    /**
     * Sizes in pixels, each set to 6 dp from the screen density.
     */
    public float dotSize;
    public float dotSpacing;
    public int normalColor = 0xFFC8C8C8;
    public int selectedColor = 0xFF2E6BD9;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        dotSize = 6 * density;
        dotSpacing = 6 * density;
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        // A current page past the new end falls back to the first page. The layout is redone
        // because the measured width depends on count.
        if (currentItem >= this.count) {
            currentItem = 0;
        }
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public void setCurrentItem(int position) {
        // Wraps any position into range, so a looping banner can pass raw positions: with 5 pages,
        // 7 gives 2 and -1 gives 4.
        currentItem = count > 0 ? Math.floorMod(position, count) : 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public float getSelectedWidth() {
        return dotSize * 2;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 2 (dot and gap both 12 px) with 4 pages: 24 + 3 × 24 = 96 px, plus
        // padding; resolveSize then fits this to the parent's limits.
        int width = count == 0 ? 0 : (int) (getSelectedWidth() + (count - 1) * (dotSize + dotSpacing));
        width += getPaddingLeft() + getPaddingRight();
        int height = (int) dotSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn for zero or one page, though a single page still takes space when
        // measured.
        if (count <= 1) {
            return;
        }
        float total = getSelectedWidth() + (count - 1) * (dotSize + dotSpacing);
        float x = (getWidth() - total) / 2f;
        float top = (getHeight() - dotSize) / 2f;
        // A radius of half the dot height makes each dot round and the current one a pill.
        float radius = dotSize / 2f;
        for (int i = 0; i < count; i++) {
            float width = i == currentItem ? getSelectedWidth() : dotSize;
            paint.setColor(i == currentItem ? selectedColor : normalColor);
            canvas.drawRoundRect(x, top, x + width, top + dotSize, radius, radius, paint);
            x += width + dotSpacing;
        }
    }
}
