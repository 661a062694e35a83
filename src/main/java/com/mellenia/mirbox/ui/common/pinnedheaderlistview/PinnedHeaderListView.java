/*
 * Draws a copy of the current section's header over the top of the list and slides it up as the
 * next section's header arrives. The list is its own scroll listener: onScroll finds the section
 * of the first visible adapter position, fetches and measures that section's header through the
 * adapter, and computes a vertical offset. dispatchDraw then paints that header over the children
 * at that offset. Scroll events are passed on to any listener the caller set.
 */
package com.mellenia.mirbox.ui.common.pinnedheaderlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose adapter is split into sections: the header of the section at the top stays
 * pinned while its items scroll under it, and the next header pushes it out.
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * What the list needs from its adapter to draw the pinned header.
     */
    public interface PinnedSectionedHeaderAdapter {
        /**
         * Positions here are adapter positions, counted after the list's own header views are
         * subtracted.
         */
        boolean isSectionHeaderPosition(int position);

        int getSectionForPosition(int position);

        View getHeaderView(int section, View convertView, ViewGroup parent);

        int getSectionHeaderViewType(int section);

        int getCount();
    }

    /**
     * The caller's listener, which gets every scroll event forwarded to it.
     */
    public OnScrollListener scrollListener;
    public PinnedSectionedHeaderAdapter sectionedAdapter;
    public View currentHeader;
    public int currentHeaderViewType = 0;
    public float headerOffset;
    public int currentSection = 0;

    public PinnedHeaderListView(Context context) {
        super(context);
        // Registers through super because the overridden setOnScrollListener only stores the
        // caller's listener; routing this through it would make onScroll forward to itself without
        // end.
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Drops the previous adapter's header. An adapter without the sectioned interface leaves
        // sectionedAdapter null, so no header is pinned.
        currentHeader = null;
        sectionedAdapter = adapter instanceof PinnedSectionedHeaderAdapter ? (PinnedSectionedHeaderAdapter) adapter : null;
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // An empty or non-sectioned adapter, or an empty screen, clears the pinned header and its
        // offset.
        if (sectionedAdapter == null || sectionedAdapter.getCount() == 0 || visibleItemCount == 0) {
            currentHeader = null;
            headerOffset = 0.0f;
            return;
        }
        firstVisibleItem -= getHeaderViewsCount();
        // A negative position means the list's own header views still fill the top, so nothing is
        // pinned yet.
        if (firstVisibleItem < 0) {
            currentHeader = null;
            headerOffset = 0.0f;
            return;
        }

        int section = sectionedAdapter.getSectionForPosition(firstVisibleItem);
        int viewType = sectionedAdapter.getSectionHeaderViewType(section);
        // The current header view is offered for reuse only when the new section's header has the
        // same view type; otherwise the adapter gets null and builds a fresh one.
        currentHeader = getSectionHeaderView(section, currentHeaderViewType != viewType ? null : currentHeader);
        ensurePinnedHeaderLayout(currentHeader);
        currentHeaderViewType = viewType;
        headerOffset = 0.0f;

        // The next section's header pushes the pinned one up.
        for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++) {
            if (sectionedAdapter.isSectionHeaderPosition(i)) {
                View header = getChildAt(i - firstVisibleItem);
                if (header == null) {
                    break;
                }
                float headerTop = header.getTop();
                float pinnedHeaderHeight = currentHeader.getMeasuredHeight();
                header.setVisibility(VISIBLE);
                // Example: a pinned header 40 px tall and a next header 40 px tall with its top at
                // 30 give an offset of 30 - 40 = -10, drawing the pinned copy 10 px higher. A
                // header at or above the top is hidden so it does not show twice under the copy,
                // and the others are made visible again because list rows are recycled.
                if (pinnedHeaderHeight >= headerTop && headerTop > 0) {
                    headerOffset = headerTop - header.getHeight();
                } else if (headerTop <= 0) {
                    header.setVisibility(INVISIBLE);
                }
            }
        }
        invalidate();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    public View getSectionHeaderView(int section, View oldView) {
        // A layout is forced when the section changes or no view was reused, and currentSection
        // records the section last laid out.
        boolean shouldLayout = section != currentSection || oldView == null;
        View view = sectionedAdapter.getHeaderView(section, oldView, this);
        if (shouldLayout) {
            ensurePinnedHeaderLayout(view);
            currentSection = section;
        }
        return view;
    }

    public void ensurePinnedHeaderLayout(View header) {
        // Measures and lays out only when the view asks for it: width exactly the list's measured
        // width, height the fixed layout height if positive, else as tall as its content wants.
        if (header.isLayoutRequested()) {
            int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
            ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
            int heightSpec = layoutParams != null && layoutParams.height > 0
                    ? MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            header.measure(widthSpec, heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (sectionedAdapter == null || currentHeader == null) {
            return;
        }
        int saveCount = canvas.save();
        // Drawn after the children so the pinned header covers them. The offset is zero or
        // negative and moves the header up, and the canvas state is restored afterwards.
        canvas.translate(0, headerOffset);
        // Drawn inside the list's own bounds.
        canvas.clipRect(0, 0, getWidth(), currentHeader.getMeasuredHeight());
        currentHeader.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
