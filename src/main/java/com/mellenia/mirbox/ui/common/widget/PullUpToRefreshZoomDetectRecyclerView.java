package com.mellenia.mirbox.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 屏蔽下拉的 Zoom RecyclerView
 */
public class PullUpToRefreshZoomDetectRecyclerView extends PullToRefreshZoomDetectRecyclerView {

    public PullUpToRefreshZoomDetectRecyclerView(Context context) {
        super(context);
    }

    public PullUpToRefreshZoomDetectRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always returns false in this subclass, whatever the parent would return.
     */
    @Override
    public boolean isReadyForPullStart() {
        return false;
    }
}
