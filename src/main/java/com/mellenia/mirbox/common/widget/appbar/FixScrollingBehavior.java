/*
 * Scrolling-view behavior that, each time the app bar moves, sets the scrolling child's bottom
 * padding to the bar's remaining collapsible height.
 */
package com.mellenia.mirbox.common.widget.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 根据AppBarLayout的底部位置，设置滚动视图的底部间距
 */
public class FixScrollingBehavior extends AppBarLayout.ScrollingViewBehavior {
    public AppBarLayout appBar;

    public FixScrollingBehavior() {
    }

    public FixScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final int getHeaderBottom(AppBarLayout appBarLayout) {
        // Total scroll range plus the bar's top, which is 0 or negative; e.g. a 300 px range with
        // top -100 gives 200, and a fully collapsed bar gives 0.
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The first dependency is kept, and ScrollingViewBehavior only depends on an AppBarLayout,
        // so the cast holds.
        if (appBar == null)
            appBar = (AppBarLayout) dependency;
        boolean changed = super.onDependentViewChanged(parent, child, dependency);
        int nestedScrollViewPaddingBottom = getHeaderBottom(appBar);
        boolean paddingDiff = nestedScrollViewPaddingBottom != child.getPaddingBottom();
        // Padding and layout change only when the value differs, and the return reports it so the
        // parent treats the child as changed.
        if (paddingDiff) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(),
                    nestedScrollViewPaddingBottom);
            child.requestLayout();
        }
        return paddingDiff || changed;
    }
}
