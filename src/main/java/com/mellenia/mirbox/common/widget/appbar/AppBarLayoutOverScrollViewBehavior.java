/*
 * Stretches a header view when the user pulls down past the fully expanded app bar, and springs it
 * back on release while reporting a refresh progress. onLayoutChild finds the tagged views and
 * caches their heights. onNestedPreScroll sends touch drags at the expanded edge to
 * applyOverScroll, which scales the target and pushes the bar, refresh view, tab layout and
 * content down. onStopNestedScroll runs animateBack, which drives applyProgress to slide them
 * back. The status field, set from outside through setStatus, decides whether drags, flings and
 * nested scrolls are intercepted.
 */
package com.mellenia.mirbox.common.widget.appbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarLayoutOverScrollViewBehavior extends FixAppBarLayoutBehavior {
    public AppBarLayout appBarLayout;

    public View contentView;
    public View scaleTarget;
    public View tabLayout;
    public View refreshView;

    public int appBarHeight;
    public int scaleTargetHeight;
    public int tabLayoutHeight;
    public int contentHeight;
    public int refreshViewHeight;

    /**
     * Bar bottom at the last drag position; applyProgress interpolates from here (progress 0) back
     * to appBarHeight (progress 1), and refreshViewBottom plays the same role for the refresh
     * view.
     */
    public int expandedBottom;
    public int refreshViewBottom;

    public float overScrollDistance;
    /**
     * Placeholder limit until initSizes replaces it with maxOverScrollRatio of the scale target
     * height; for a 400 px target that is 80 px of accumulated over-scroll.
     */
    public float maxOverScroll = 500;
    /**
     * Scale reached by the last drag, between 1.0 and 1.5. animateBack animates from this value
     * and never writes it, so its progress is measured against a fixed start.
     */
    public float scaleFactor;
    /**
     * Progress sent to the listener is (scaleFactor - 1) * 2 / progressDivisor, that is four times
     * the extra scale, so it reaches 1 at scale 1.25 and 2 at the 1.5 maximum.
     */
    public float progressDivisor = 0.5f;
    public float maxOverScrollRatio = 0.2f;
    public float dragDamping = 1.7f;
    public boolean overScrollEnabled = true;

    public ValueAnimator scaleAnimator;

    public STATUS status = STATUS.IDLE;

    public onProgressChangeListener progressListener;

    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * 进度变化的回调，用于回调外部，然后做出不同的响应
     *
     */
    public interface onProgressChangeListener {
        /**
         * 进度变化
         *
         * @param progress 当前进度，达到1时可释放刷新
         * @param isLoosen 是否来自松手后的回弹动画
         */
        void onProgressChanged(float progress, boolean isLoosen);
    }

    public AppBarLayoutOverScrollViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOverScrollEnabled(boolean enabled) {
        overScrollEnabled = enabled;
    }

    public final void initSizes(AppBarLayout abl) {
        // Reads all four tagged views, so tab layout, content and refresh view must already be
        // found when onLayoutChild calls this; setClipChildren(false) lets the scaled target draw
        // past the bar's bounds.
        abl.setClipChildren(false);
        appBarHeight = abl.getHeight();
        scaleTargetHeight = scaleTarget.getHeight();
        tabLayoutHeight = tabLayout.getHeight();
        contentHeight = contentView.getHeight();
        refreshViewHeight = refreshView.getHeight();
        maxOverScroll = scaleTargetHeight * maxOverScrollRatio;
    }

    /**
     * 弹回动画
     *
     */
    public final void animateBack(AppBarLayout abl) {
        // With no stretch accumulated there is nothing to return, so a plain stop starts no
        // animation.
        if (overScrollDistance <= 0) {
            return;
        }
        overScrollDistance = 0;
        //目标值
        final float aimValue = status == STATUS.READY ? 1.25f : 1.0f;
        scaleAnimator = ValueAnimator.ofFloat(scaleFactor, aimValue).setDuration(100);
        scaleAnimator.setInterpolator(new AccelerateInterpolator());
        scaleAnimator.addUpdateListener(animation -> {
            float floatValue = (float) animation.getAnimatedValue();
            scaleTarget.setScaleX(floatValue);
            scaleTarget.setScaleY(floatValue);

            // Fraction of the way from the drag scale back toward 1; e.g. from 1.5 toward 1.25 it
            // ends at 0.25 / 0.5 = 0.5, so in READY the views stop halfway between stretched and
            // rest positions.
            float progress = Math.abs(scaleFactor - floatValue) / Math.abs(scaleFactor - 1f);
            applyProgress(progress, false);

            if (progressListener != null) {
                progressListener.onProgressChanged((floatValue - 1f) * 2 / progressDivisor, true);
            }
        });
        scaleAnimator.start();
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, abl, layoutDirection);
        this.appBarLayout = abl;
        // Views inside the bar are looked up by tag once and kept, while the scale target is
        // searched in the whole coordinator; sizes are cached only on the first layout that finds
        // it.
        if (tabLayout == null) {
            tabLayout = abl.findViewWithTag("tabLayout");
        }
        if (contentView == null) {
            contentView = abl.findViewWithTag("content");
        }
        if (refreshView == null) {
            refreshView = abl.findViewWithTag("refresh_view");
        }
        if (scaleTarget == null) {
            scaleTarget = parent.findViewWithTag("scale_target");
            if (scaleTarget != null) {
                initSizes(abl);
            }
        }
        return handled;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // With over-scroll on, nested scrolls from a DisInterceptNestedScrollView are accepted so
        // pulls at the top reach this behavior, and during REFRESHING every nested scroll is
        // refused; otherwise the default decision applies.
        if (overScrollEnabled && status != STATUS.REFRESHING && target instanceof DisInterceptNestedScrollView) {
            return true;
        }else if(overScrollEnabled && status == STATUS.REFRESHING){
            return false;
        }

        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (overScrollEnabled && status != STATUS.REFRESHING) {
            //向下滑动拉伸
            if (scaleTarget != null && child.getBottom() >= appBarHeight && dy < 0 && type == ViewCompat.TYPE_TOUCH) {
                applyOverScroll(child, target, dy);
            } else if (scaleTarget != null && child.getBottom() > appBarHeight && dy > 0 && type == ViewCompat.TYPE_TOUCH) {
                //向上滑动归位
                consumed[1] = dy;
                applyOverScroll(child, target, dy);
            } else {
                // Default scrolling is held back while the spring-back runs, so it does not move
                // the bar that applyProgress is positioning.
                if (scaleAnimator == null || !scaleAnimator.isRunning()) {
                    super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
                }
            }
        } else {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY) {
        // Outside IDLE a fling is reported as not handled and the default pre-fling handling is
        // skipped.
        if (overScrollEnabled && status != STATUS.IDLE) {
            return false;
        }
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        if (overScrollEnabled && status != STATUS.REFRESHING) {
            // During REFRESHING the views keep their stretched positions; otherwise every release
            // tries the spring-back.
            animateBack(abl);
        }
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
    }

    public final void applyOverScroll(AppBarLayout abl, View target, int dy) {
        //process overScroll
        float overScrollDelta = -dy / dragDamping;
        //超出maxOverScroll的一半时，缩放阻力增加
        if(overScrollDistance < maxOverScroll / 2){
            // Below half the limit the stretch moves 1/1.7 of the finger distance; e.g. with an 80
            // px limit, dy -17 adds 10, giving scale 1 + 10/80/2 = 1.0625 and progress 0.25.
            overScrollDistance += overScrollDelta;
        }else {
            // From half the limit on, the step shrinks by ((limit - distance) / limit)^1.4, so the
            // stretch slows near the cap; for dy > 0 both formulas subtract and shrink the
            // stretch.
            overScrollDistance += Math.pow((maxOverScroll - overScrollDistance)*1.0f/maxOverScroll,1.4f)*(-dy);
        }
        overScrollDistance = Math.min(overScrollDistance, maxOverScroll);
        // Distance can go below zero when pushing up, so the scale is floored at 1; at the cap it
        // is 1.5.
        scaleFactor = Math.max(1.0f, (overScrollDistance / maxOverScroll / 2) + 1.0f);
        scaleTarget.setScaleX(scaleFactor);
        scaleTarget.setScaleY(scaleFactor);
        // The bar grows by half the target's extra height; e.g. a 400 px target at scale 1.0625
        // adds 12 px (12.5 truncated).
        expandedBottom = appBarHeight + (int) ((scaleTargetHeight / 2) * (scaleFactor - 1f));
        abl.setBottom(expandedBottom);
        // Keeps the scrolling child pinned at its top while the bar stretches.
        target.setScrollY(0);
        if (refreshView != null) {
            // The refresh view moves down by the same amount as the bar but keeps its height, and
            // tab layout and content stay stacked against the new bar bottom.
            refreshViewBottom = refreshViewHeight + (int) (((float) (scaleTargetHeight / 2)) * (scaleFactor - 1f));
            refreshView.setTop((int) ((float) (scaleTargetHeight / 2) * (scaleFactor - 1f)));
            refreshView.setBottom(refreshViewBottom);
        }
        if (tabLayout != null) {
            tabLayout.setTop(expandedBottom - tabLayoutHeight);
            tabLayout.setBottom(expandedBottom);
        }
        if (contentView != null) {
            contentView.setTop(expandedBottom - contentHeight - tabLayoutHeight);
            contentView.setBottom(expandedBottom - tabLayoutHeight);
        }
        if (progressListener != null) {
            progressListener.onProgressChanged((scaleFactor - 1f) * 2 / progressDivisor, false);
        }
    }

    /**
     * 设置状态
     *
     * @param status 状态
     */
    public void setStatus(STATUS status) {
        this.status = status;
        switch (status) {
            case IDLE:
                // IDLE snaps the target to scale 1 and, with progress 1, puts every view at its
                // rest position and requests a layout; then it hides the refresh view and posts
                // hideRunnable after 2 s, which DRAGGING cancels.
                scaleTarget.setScaleX(1f);
                scaleTarget.setScaleY(1f);
                applyProgress(1f, true);
                refreshView.setVisibility(View.INVISIBLE);
                if(appBarLayout!=null){
                    appBarLayout.postDelayed(hideRunnable,2000);
                }
                break;
            case DRAGGING:
                refreshView.setVisibility(View.VISIBLE);
                if(appBarLayout!=null){
                    appBarLayout.removeCallbacks(hideRunnable);
                }
                break;
            case READY:
                break;
            case REFRESHING:
                break;
            default:
                break;
        }
    }

    /**
     * Linear interpolation between the stretched positions (process 0) and the rest layout
     * (process 1); e.g. with expandedBottom 40 px past appBarHeight, process 0.5 leaves the bar
     * bottom 20 px past it. It needs appBarLayout, which only onLayoutChild sets.
     */
    public final void applyProgress(float process, boolean isLooseDown) {
        //通过刷新进度，设置AppBarLayout的控件位置
        appBarLayout.setBottom((int) (expandedBottom - (expandedBottom - appBarHeight) * process));

        if (refreshView != null) {
            // The refresh view's top moves from its stretched offset to 0 while its bottom moves
            // to its own height.
            refreshView.setTop((int) (refreshViewBottom - refreshViewHeight - (refreshViewBottom - refreshViewHeight) * process));
            refreshView.setBottom((int) (refreshViewBottom - (refreshViewBottom - refreshViewHeight) * process));
            if (isLooseDown) {
                refreshView.requestLayout();
            }
        }

        if (tabLayout != null) {
            tabLayout.setTop((int) (expandedBottom - (expandedBottom - appBarHeight) * process - tabLayoutHeight));
            tabLayout.setBottom((int) (expandedBottom - (expandedBottom - appBarHeight) * process));
            if (isLooseDown) {
                tabLayout.requestLayout();
            }
        }

        if (contentView != null) {
            contentView.setTop((int) (expandedBottom - (expandedBottom - appBarHeight) * process - tabLayoutHeight - contentHeight));
            contentView.setBottom((int) (expandedBottom - (expandedBottom - appBarHeight) * process - tabLayoutHeight));
            if (isLooseDown) {
                contentView.requestLayout();
            }
        }

        // Only the IDLE reset passes isLooseDown, so a layout pass restores normal positions
        // there, while the animation sets them directly.
        if (isLooseDown) {
            appBarLayout.requestLayout();
        }
    }

    public void setProgressChangeListener(onProgressChangeListener progressChangeListener) {
        this.progressListener = progressChangeListener;
    }
}
