/*
 * A vertical LinearLayout that fades itself in from transparent to opaque over three seconds each
 * time setValue(true) is called; setValue(false) does nothing.
 */
package com.mellenia.mirbox.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

public class AnimatedItemView extends LinearLayout {

    public AnimatedItemView(Context context) {
        super(context);
        init(context);
    }

    public AnimatedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        setOrientation(VERTICAL);
    }

    public void setValue(boolean load) {
        if (load){
            AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
            alphaAnimation.setDuration(3000);
            // fillAfter keeps alpha at 1 after the animation ends; each true call restarts the
            // fade from 0.
            alphaAnimation.setFillAfter(true);
            startAnimation(alphaAnimation);
        }

    }
}
