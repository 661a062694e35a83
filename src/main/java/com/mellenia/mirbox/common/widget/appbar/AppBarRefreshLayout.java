/*
 * Turns the app bar into a pull-to-refresh header by installing the over-scroll behavior on itself
 * and mapping its progress reports to a state machine. Each progress callback may change status.
 * updateStatus then pushes the status to the refresh view and back into the behavior, and fires
 * onRefresh when REFRESHING is reached.
 */
package com.mellenia.mirbox.common.widget.appbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarRefreshLayout extends AppBarLayout {
    public static final String TAG = AppBarRefreshLayout.class.getSimpleName();
    public STATUS status = STATUS.IDLE;
    public AppBarRefreshView refreshView;
    public AppBarLayoutOverScrollViewBehavior behavior;
    public OnRefreshListener refreshListener;
    public boolean enabled = true;

    public AppBarRefreshLayout(Context context) {
        super(context);
    }

    public AppBarRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        behavior = new AppBarLayoutOverScrollViewBehavior(getContext(), null);
        behavior.setOverScrollEnabled(enabled);
        // The cast requires this bar to sit directly in a CoordinatorLayout; every attach makes a
        // new behavior that replaces the previous one.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) this.getLayoutParams();
        params.setBehavior(behavior);
        this.setLayoutParams(params);
        behavior.setProgressChangeListener((progress, isLoosen) -> {
            //根据刷新进度更新状态
            if (status == STATUS.REFRESHING) {
                return;
            }
            if (status == STATUS.READY) {
                // A release at progress 1 or more starts the refresh; the READY spring-back to
                // scale 1.25 reports exactly 1 with isLoosen true.
                if (isLoosen && Float.compare(progress, 1.0f) >= 0) {
                    status = STATUS.REFRESHING;
                } else if (!isLoosen && Float.compare(progress, 1.0f) < 0) {
                    status = STATUS.DRAGGING;
                }
            }
            // 下拉的时候， 如果progress大于1，那么状态变为READY
            // 如果progress小于0.01（其实是0），那么状态变为IDLE
            if (status == STATUS.DRAGGING) {
                if (Float.compare(progress, 1.0f) >= 0) {
                    status = STATUS.READY;
                }
                if (Float.compare(progress, 0.01f) <= 0) {
                    status = STATUS.IDLE;
                }
            }
            // 如果progress大于0，而状态为IDLE，则表示用户开始下拉了，此时需要改变状态为DRAGGING
            if (status == STATUS.IDLE && Float.compare(progress, 0.01f) > 0) {
                status = STATUS.DRAGGING;
            }
            updateStatus(progress);
        });
    }

    /**
     * 是否启用 overScroll
     *
     * @param enable enable
     */
    public void setEnable(boolean enable) {
        // Kept for the behavior created on the next attach and forwarded to the current one if
        // present.
        enabled = enable;
        if (behavior != null) {
            behavior.setOverScrollEnabled(enable);
        }
    }

    /**
     * 根据不同的状态改变相应的UI
     *
     * @param currentProgress 进度
     */
    public final void updateStatus(float currentProgress) {
        switch (status) {
            case REFRESHING:
                // Reached once per refresh, on the callback that enters REFRESHING, because later
                // callbacks return before calling updateStatus.
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
                break;
            default:
                break;
        }
        if (refreshView != null) {
            refreshView.setStatus(status);
        }
        if (behavior != null) {
            behavior.setStatus(status);
        }
    }

    /**
     * 设置刷新的回调
     *
     * @param refreshListener listener
     */
    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
