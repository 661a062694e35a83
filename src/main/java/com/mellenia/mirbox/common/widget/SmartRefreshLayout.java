/*
 * A SmartRefreshLayout that refuses touches inside a top band of configurable height.
 */
package com.mellenia.mirbox.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {

    //不可刷新的高度
    public int touchPassHeight = 0;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float touchY = ev.getY();
        // y is relative to this view, so with touchPassHeight 200 any event in the top 200 px
        // returns false and, for a down event, the rest of that gesture is not delivered here; the
        // default 0 only refuses negative y.
        if (touchY < touchPassHeight) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setTouchPassHeight(int touchPassHeight) {
        this.touchPassHeight = touchPassHeight;
    }


}
