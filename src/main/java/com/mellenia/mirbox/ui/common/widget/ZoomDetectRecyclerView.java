/*
 * Turns a pinch on the list into at most one zoom step: every touch goes to a ScaleGestureDetector
 * before normal RecyclerView dispatch, the scale factors of one gesture are multiplied up, and the
 * product is judged only when the gesture ends. The zoom level lives with the owner: it is read
 * through the current-rate and rate-count callbacks, written back through the set callback, and
 * then the zoom-in or zoom-out callback fires. With no callbacks set both reads give 0, so neither
 * direction takes a step.
 */
package com.mellenia.mirbox.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenia.mirbox.common.binding.zoomtorefreshrecyclerview.PullToRefreshZoomDetectCallbacks;

/**
 * A RecyclerView that turns a pinch into zoom steps: spreading two fingers moves one step up
 * (zoom in), pinching moves one step down (zoom out), within the number of steps the owner gives.
 */
public class ZoomDetectRecyclerView extends RecyclerView {

    /**
     * How far the fingers must spread or pinch (as a scale factor) to count as one step.
     */
    public static final float ZOOM_IN_SCALE = 1.2f;
    /**
     * A product at gesture end at or below this counts as one step out; anything strictly between
     * 0.8 and 1.2 changes nothing.
     */
    public static final float ZOOM_OUT_SCALE = 0.8f;

    /**
     * All five callbacks are optional; the rate callbacks are the only source of the zoom level,
     * as this view keeps none of its own.
     */
    public PullToRefreshZoomDetectCallbacks.ZoomInCallback zoomInCallback;
    public PullToRefreshZoomDetectCallbacks.ZoomOutCallback zoomOutCallback;
    public PullToRefreshZoomDetectCallbacks.GetCurrentZoomRateCallback getCurrentZoomRateCallback;
    public PullToRefreshZoomDetectCallbacks.GetZoomRateCountCallback getZoomRateCountCallback;
    public PullToRefreshZoomDetectCallbacks.SetCurrentZoomRateCallback setCurrentZoomRateCallback;

    public ScaleGestureDetector scaleDetector;
    /**
     * Product of the scale factors seen in the current gesture, 1 meaning unchanged; reset at both
     * begin and end so one gesture never carries into the next.
     */
    public float gestureScale = 1f;

    public ZoomDetectRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ZoomDetectRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                gestureScale = 1f;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Factors multiply rather than add: three events of 1.1 give about 1.33, past
                // ZOOM_IN_SCALE.
                gestureScale *= detector.getScaleFactor();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // Judged once at the end, so a long pinch gives one step however far the fingers
                // travelled.
                if (gestureScale >= ZOOM_IN_SCALE) {
                    zoomIn();
                } else if (gestureScale <= ZOOM_OUT_SCALE) {
                    zoomOut();
                }
                gestureScale = 1f;
            }
        });
    }

    public void setZoomInCallback(PullToRefreshZoomDetectCallbacks.ZoomInCallback callback) {
        zoomInCallback = callback;
    }

    public void setZoomOutCallback(PullToRefreshZoomDetectCallbacks.ZoomOutCallback callback) {
        zoomOutCallback = callback;
    }

    public void setGetCurrentZoomRateCallback(PullToRefreshZoomDetectCallbacks.GetCurrentZoomRateCallback callback) {
        getCurrentZoomRateCallback = callback;
    }

    public void setGetZoomRateCountCallback(PullToRefreshZoomDetectCallbacks.GetZoomRateCountCallback callback) {
        getZoomRateCountCallback = callback;
    }

    public void setSetCurrentZoomRateCallback(PullToRefreshZoomDetectCallbacks.SetCurrentZoomRateCallback callback) {
        setCurrentZoomRateCallback = callback;
    }

    public int getCurrentZoomRate() {
        return getCurrentZoomRateCallback != null ? getCurrentZoomRateCallback.getCurrentZoomRate() : 0;
    }

    public int getZoomRateCount() {
        return getZoomRateCountCallback != null ? getZoomRateCountCallback.getZoomRateCount() : 0;
    }

    public void zoomIn() {
        int rate = getCurrentZoomRate();
        // Levels run from 0 to count - 1; e.g. count 3 at level 2 gives 3 >= 3, so there is no
        // step above the top level.
        if (rate + 1 >= getZoomRateCount()) {
            return;
        }
        // The new level is passed on before onZoomIn runs, so the owner is told of the step only
        // after the level has been written.
        if (setCurrentZoomRateCallback != null) {
            setCurrentZoomRateCallback.setCurrentZoomRate(rate + 1);
        }
        if (zoomInCallback != null) {
            zoomInCallback.onZoomIn();
        }
    }

    public void zoomOut() {
        int rate = getCurrentZoomRate();
        // Level 0 is the lowest, so there is no step below it.
        if (rate <= 0) {
            return;
        }
        if (setCurrentZoomRateCallback != null) {
            setCurrentZoomRateCallback.setCurrentZoomRate(rate - 1);
        }
        if (zoomOutCallback != null) {
            zoomOutCallback.onZoomOut();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event first and its result is ignored, so the same events still
        // reach normal dispatch and scrolling and item touches keep working alongside pinch
        // detection.
        scaleDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
