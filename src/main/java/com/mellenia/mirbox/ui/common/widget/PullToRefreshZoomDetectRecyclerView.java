/*
 * Pull-to-refresh wrapper whose inner scrolling list is a zoom-detecting RecyclerView.
 * createRefreshableView builds that list, keeps it in zoomRecyclerView and attaches a scroll
 * listener that reports the list's ends to the inherited first-item and last-item listeners. The
 * zoom setters pass their callbacks straight to the stored list, so they work only after
 * createRefreshableView has run.
 */
package com.mellenia.mirbox.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.mellenia.mirbox.common.binding.zoomtorefreshrecyclerview.PullToRefreshZoomDetectCallbacks;

import thirdpart.com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

/**
 * 带有缩放功能的，下拉刷新 RecyclerView
 */
public class PullToRefreshZoomDetectRecyclerView extends PullToRefreshRecyclerView {

    //缩放功能
    public ZoomDetectRecyclerView zoomRecyclerView;

    public PullToRefreshZoomDetectRecyclerView(Context context) {
        super(context);
    }


    public PullToRefreshZoomDetectRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 新的RecycleView替代
     */
    @Override
    public RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        // The stored reference is what every zoom setter below dereferences.
        zoomRecyclerView = new ZoomDetectRecyclerView(context, attrs);
        zoomRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Whether the last item showed on the previous scroll event, used to report only the
            // change from hidden to shown.
            private boolean lastItemVisible;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The last-item listener runs once each time the last item comes into view. The
                // first-item listener is tried only while the last item does not show.
                boolean lastVisible = null != onLastItemVisibleListener && isLastItemVisible();
                // Example: if successive scroll events see the last item as hidden, shown, shown,
                // hidden, shown, the listener fires on the second and fifth. The first-item
                // listener, by contrast, fires on every event where the first item shows and the
                // last does not.
                if (lastVisible) {
                    if (!lastItemVisible) {
                        onLastItemVisibleListener.onLastItemVisible();
                    }
                } else if (null != onFirstItemVisibleListener && isFirstItemVisible()) {
                    onFirstItemVisibleListener.onFirstItemVisible();
                }
                lastItemVisible = lastVisible;
            }
        });
        // The created list takes the framework list id.
        zoomRecyclerView.setId(android.R.id.list);
        return zoomRecyclerView;
    }

    /**
     * 设置放大监听器
     */
    public void setZoomInCallback(PullToRefreshZoomDetectCallbacks.ZoomInCallback zoomInCallback) {
        // Delegates to the inner list; throws NullPointerException if that list was never created.
        zoomRecyclerView.setZoomInCallback(zoomInCallback);
    }

    /**
     * 设置缩小监听器
     */
    public void setZoomOutCallback(PullToRefreshZoomDetectCallbacks.ZoomOutCallback zoomOutCallback) {
        zoomRecyclerView.setZoomOutCallback(zoomOutCallback);
    }

    /**
     * 设置当前缩放值回调监听器
     */
    public void setGetCurrentZoomRateCallback(PullToRefreshZoomDetectCallbacks.GetCurrentZoomRateCallback getCurrentZoomRateCallback) {
        zoomRecyclerView.setGetCurrentZoomRateCallback(getCurrentZoomRateCallback);
    }


    /**
     * 设置获取缩放值数量的回调
     */
    public void setGetZoomRateCountCallback(PullToRefreshZoomDetectCallbacks.GetZoomRateCountCallback maxZoomRateCountCallback) {
        zoomRecyclerView.setGetZoomRateCountCallback(maxZoomRateCountCallback);
    }


    /**
     * 设置当前缩放值监听器
     */
    public void setSetCurrentZoomRateCallback(PullToRefreshZoomDetectCallbacks.SetCurrentZoomRateCallback setCurrentZoomRateCallback) {
        zoomRecyclerView.setSetCurrentZoomRateCallback(setCurrentZoomRateCallback);
    }


}
