/*
 * A ProgressBar that animates its progress from 0 up to a target value over 400 ms instead of
 * jumping straight to it.
 */
package com.mellenia.mirbox.ui.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AnimatorProgressBar extends ProgressBar {

    public AnimatorProgressBar(Context context) {
        super(context);
        init(context);
    }

    public AnimatorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {

    }

    public void setAnimatorValue(int value) {
        // Always starts at 0, not at the current progress, so a call with 60 followed by one with
        // 80 runs 0 to 80 again.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, value);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                setProgress(value);
            }
        });
        // Each call starts a new animator, and earlier ones are not cancelled, so overlapping
        // calls both keep setting progress until they finish.
        valueAnimator.setDuration(400);
        valueAnimator.start();
    }
}
