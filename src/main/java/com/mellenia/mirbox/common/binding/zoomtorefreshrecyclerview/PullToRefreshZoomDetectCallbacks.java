/*
 * Groups single-method callbacks, each in its own interface, for zooming in and out and for
 * setting and reading the current zoom rate and the number of rates.
 */
package com.mellenia.mirbox.common.binding.zoomtorefreshrecyclerview;

public class PullToRefreshZoomDetectCallbacks {

    public interface ZoomInCallback {
        public void onZoomIn();
    }

    public interface ZoomOutCallback {
        public void onZoomOut();
    }

    public interface SetCurrentZoomRateCallback {
        public void setCurrentZoomRate(int rate);
    }

    public interface GetCurrentZoomRateCallback {
        public int getCurrentZoomRate();
    }

    public interface GetZoomRateCountCallback {
        public int getZoomRateCount();
    }

}
