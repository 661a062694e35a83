/*
 * Extends the stock app bar behavior so flings stop at the ends of the bar's range. After the
 * default pre-scroll and nested-scroll handling, stopNestedScrollAtEdge stops a non-touch nested
 * scroll once the bar cannot move further in that direction.
 */
package com.mellenia.mirbox.common.widget.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                                  int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Here it gets the full dy; onNestedScroll passes only the unconsumed part.
        stopNestedScrollAtEdge(dy, child, target, type);
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed,
                               int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed, type);
        stopNestedScrollAtEdge(dyUnconsumed, child, target, type);

    }

    /**
     * 到达边界时停止惯性滚动
     *
     * @param dyUnconsumed 滚动距离y
     * @param child        AppBarLayout
     * @param target       滑动视图
     * @param type         嵌套滚动类型
     */
    public final void stopNestedScrollAtEdge(int dyUnconsumed, AppBarLayout child, View target, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            // Offset 0 means fully expanded and minus totalScrollRange means fully collapsed; e.g.
            // with a 300 px range, offset -300 and an upward scroll (dy > 0) stop the fling. Touch
            // scrolls are never stopped.
            int topNow = getTopAndBottomOffset();
            // 已完全展开仍向下，或已完全折叠仍向上时，停止 fling
            if ((dyUnconsumed < 0 && topNow == 0) || (dyUnconsumed > 0 && topNow == -child.getTotalScrollRange()))
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
        }
    }
}
