/*
 * Animates a view's width and height together between zero and a size given in dp.
 */
package com.mellenia.mirbox.common.util;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;

public class AnimatorUtil {
    public static void animateSize(final View view, boolean expanded, int maxHeight){
        int height = SizeUtils.dp2px(maxHeight);
        // The animated value is a percentage; with a height of 80 px and a value of 50, both sides
        // are set to 40 px, so the view stays square throughout the 160 ms run.
        ValueAnimator animator = expanded?ValueAnimator.ofFloat(0, 100):ValueAnimator.ofFloat(100,0);
        animator.setDuration(160);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (int)(height*((float)animation.getAnimatedValue())/100);
                params.width = (int)(height*((float)animation.getAnimatedValue())/100);
                view.setLayoutParams(params);
            }
        });
        animator.start();
    }
}
