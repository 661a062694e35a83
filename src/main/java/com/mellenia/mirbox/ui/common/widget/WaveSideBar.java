/*
 * Draws a column of index letters, each in an equal slice of the padded height, and maps the y
 * position of a touch to a slice so the letter under the finger is reported and highlighted.
 * onTouchEvent sets currentIndex on down and move and resets it to -1 on up or cancel, and onDraw
 * reads it to pick each letter's colour and weight, with invalidate linking the two. setIndexItems
 * replaces the letters, and the slice height, and so the touch mapping, follows from how many
 * there are.
 */
package com.mellenia.mirbox.ui.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical A–Z index bar beside a list: touching or sliding over a letter reports it to the
 * listener; the touched letter is drawn highlighted.
 */
public class WaveSideBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String letter);
    }

    /**
     * Letters drawn top to bottom; their count sets the slice height, so replacing them through
     * setIndexItems changes which letter a given y position selects.
     */
    public String[] indexItems = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    public OnSelectIndexItemListener listener;
    /**
     * Index of the slice under the finger, or -1 when none is touched; only that slice is drawn in
     * selectedTextColor and bold.
     */
    public int currentIndex = -1;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int textColor = Color.GRAY;
    public int selectedTextColor = Color.BLUE;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12sp converted to pixels with the display metrics, so the letters follow the user's font
        // scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    public void setIndexItems(String... items) {
        indexItems = items;
        invalidate();
    }

    public float getItemHeight() {
        // Padded height shared equally by the letters; e.g. 540 px with 10 px padding top and
        // bottom and 26 letters gives 20 px each. It is 0 before layout.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexItems.length;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        float x = getWidth() / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Baseline offset that centres the glyphs in a slice: ascent is negative, so subtracting
        // the mean of ascent and descent lands below the middle; e.g. a 20 px slice with ascent
        // -11 and descent 3 gives 10 + 4 = 14.
        float baseline = itemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
        for (int i = 0; i < indexItems.length; i++) {
            // Colour and bold are set for every letter because the paint is shared across the
            // loop; otherwise letters after the selected one would stay highlighted.
            paint.setColor(i == currentIndex ? selectedTextColor : textColor);
            paint.setFakeBoldText(i == currentIndex);
            canvas.drawText(indexItems[i], x, getPaddingTop() + itemHeight * i + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = getItemHeight();
        // Before layout there are no slices, so the gesture is declined instead of dividing by
        // zero.
        if (itemHeight <= 0) {
            return false;
        }
        // Slice from the offset below the top padding; e.g. y 75 with 10 px padding and 20 px
        // slices gives 3, "D". The clamp makes touches above or below the letters select the first
        // or last one.
        int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
        index = Math.max(0, Math.min(indexItems.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Only a change of slice is reported, so sliding within one letter notifies the
                // listener once.
                if (index != currentIndex) {
                    currentIndex = index;
                    if (listener != null) {
                        listener.onSelectIndexItem(indexItems[index]);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling clears the highlight without telling the listener.
                currentIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
