/*
 * Detects the soft keyboard from height changes of this layout and reports 1 (shown) or 0 (hidden)
 * to an optional listener.
 */
package com.mellenia.mirbox.ui.common.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AjustLinearLayout extends LinearLayout {
    public KeyBordStateListener mKeyBordStateListener;
    /**
     * A Handler built with no Looper argument uses the looper of the thread that constructs the
     * view, normally the main thread.
     */
    public Handler mHandler = new Handler();

    public interface KeyBordStateListener {
        // state: 1 键盘弹出, 0 键盘收起
        void onStateChanged(int state);
    }

    public AjustLinearLayout(Context context) {
        super(context);
    }

    public AjustLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posting defers the callback until after the current size change has been handled.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A shrink of more than 50 px reports 1, for example oldh 1800 and h 1000; any
                // other change, including the first layout where oldh is 0, reports 0.
                if (oldh - h > 50) {
                    if (mKeyBordStateListener != null) {
                        mKeyBordStateListener.onStateChanged(1);
                    }
                } else if (mKeyBordStateListener != null) {
                    mKeyBordStateListener.onStateChanged(0);
                }
            }
        });
    }

    public void setKeyBordStateListener(KeyBordStateListener keyBordStateListener) {
        mKeyBordStateListener = keyBordStateListener;
    }

}
