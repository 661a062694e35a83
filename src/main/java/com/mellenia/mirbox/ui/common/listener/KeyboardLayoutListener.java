/*
 * On every global layout pass, posts task through ThreadUtil with a delay of 300, once per pass.
 */
package com.mellenia.mirbox.ui.common.listener;

import android.view.ViewTreeObserver;

import com.quararex.mcommon.util.ThreadUtil;

public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public Runnable task;

    @Override
    public void onGlobalLayout() {
        ThreadUtil.postDelayed(task,300);
    }
}
