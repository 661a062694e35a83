package com.mellenia.mirbox.ui.common.listener;

import android.view.View;

import com.quararex.mcommon.util.FastClickChecker;

/**
 * 防止view被多次快速点击引起的重复响应
 */
public abstract class NoFastClickListener implements View.OnClickListener {

    public FastClickChecker clickChecker = new FastClickChecker();

    @Override
    public void onClick(View v) {
        // onSafeClick runs only when clickChecker.isFastClick() returns false; otherwise the click is
        // dropped.
        if (!clickChecker.isFastClick()){
            onSafeClick(v);
        }
    }

    public abstract void onSafeClick(View v);

}
