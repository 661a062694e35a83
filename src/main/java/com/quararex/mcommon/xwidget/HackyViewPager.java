/*
 * A ViewPager whose paging can be switched off with setLocked. While locked is true, both touch
 * hooks return false and never pass the event to ViewPager, so drags neither start nor continue a
 * page swipe.
 */
package com.quararex.mcommon.xwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HackyViewPager(Context context) {
        super(context);
    }

    public boolean locked = false;

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!locked) {
            // When unlocked, interception runs normally. An IllegalArgumentException thrown by
            // ViewPager here is printed and treated as not intercepting, so it does not crash the
            // touch dispatch.
            try {
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!locked) {
            return super.onTouchEvent(event);
        }
        return false;
    }
}
