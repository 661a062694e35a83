/*
 * A ViewPager that can be locked against swiping and that records the current page index on
 * touch-down. The lock comes from the layout attribute or setLocked; while it is set, both the
 * intercept and the touch handler refuse the event, so the pager cannot be dragged.
 */
package com.mellenia.mirbox.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.mellenia.mirbox.R;

public class EventViewPager extends ViewPager{
    public boolean locked = false;

    public int lastPageIndex = 0;

    public EventViewPager(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public EventViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EventViewPager);
            try {
                // Index 0 of the EventViewPager styleable is read as the lock flag, false by
                // default.
                locked = ta.getBoolean(0, false);
            } finally {
                ta.recycle();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // lastPageIndex changes only on ACTION_DOWN, and only when the current page differs from
        // it and the adapter gives that page a non-null title.
        if(ev.getAction() == MotionEvent.ACTION_DOWN
                && getAdapter() != null
                && lastPageIndex != getCurrentItem()
                && getAdapter().getPageTitle(getCurrentItem()) != null){
            lastPageIndex =  getCurrentItem();
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!locked) {
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !locked && super.onTouchEvent(ev);
    }

    public void setLocked(boolean locked){
        this.locked = locked;
    }


}
