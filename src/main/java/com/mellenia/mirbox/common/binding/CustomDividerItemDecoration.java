/*
 * RecyclerView decoration that leaves a gap of dividerSize pixels after each item and paints that
 * gap with dividerPaint. The gap goes below items in a vertical list and to the right of items
 * otherwise. getItemOffsets reserves the space and onDraw fills it, both choosing the direction
 * from orientation, so all three public fields must be set before the list is laid out.
 */
package com.mellenia.mirbox.common.binding;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Used for every strip drawn in both directions.
     */
    public Paint dividerPaint;

    public int dividerSize;
    /**
     * Compared against RecyclerView.VERTICAL; any other value is treated as horizontal.
     */
    public int orientation;

    public final void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int cnt = 0; cnt < childCount; cnt++) {
            final View child = parent.getChildAt(cnt);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight();
            // Strip fills the space right of the child plus its right margin, across the parent's
            // full padded height, and is drawn for every visible child.
            final int right = left + params.rightMargin + dividerSize;
            canvas.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    public final void drawVertical(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int cnt = 0; cnt < childCount; cnt++) {
            final View child = parent.getChildAt(cnt);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Strip starts below the child's bottom margin and spans the parent's padded width.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            // No strip under the last visible child, though getItemOffsets still reserves the
            // space for it.
            if (cnt != childCount - 1) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }

        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Layout position, not adapter position, feeds the grid column check below.
        final int childAdapterPosition = parent.getChildLayoutPosition(view);
        final int itemCount = state.getItemCount();
        if (orientation == RecyclerView.VERTICAL) {
            // Every item gets bottom space, including the last one.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            if (parent.getLayoutManager() != null && parent.getLayoutManager() instanceof GridLayoutManager) {
                // Items in the last grid column get no right offset. With spanCount 3, positions
                // 2, 5 and 8 satisfy (p + 1) % 3 == 0.
                if ((childAdapterPosition + 1) % ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() == 0) {
                    // 最后一列不画
                    return;
                }
            }

            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

}
