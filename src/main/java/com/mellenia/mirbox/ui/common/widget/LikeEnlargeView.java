/*
 * Horizontal row that gives one child image a 1.0 to 1.5 times scale pulse lasting 500 ms when the
 * row is touched or clicked. Each setter reads existing children by index and casts them, so the
 * children must already be added in that order before the call; a negative value leaves the row
 * unchanged.
 */
package com.mellenia.mirbox.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LikeEnlargeView extends LinearLayout {


    public LikeEnlargeView(Context context) {
        super(context);
        init(context);
    }

    public LikeEnlargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    /**
     * 视图初始化
     */
    public final void init(Context context) {
        setOrientation(HORIZONTAL);
    }

    /**
     * 设置值,并获取动画
     *
     * @param like 值
     */
    public void setBigValue(int like) {
        if (like >= 0) {
            final ImageView imageView = (ImageView) getChildAt(0);
            final Animation animation = createScaleAnimation(imageView);

            // Child 0 must be an ImageView here. Returning false leaves the touch event
            // unconsumed, so other handling of the same gesture still runs; a later call replaces
            // this listener.
            setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Only the finger lift starts the pulse, so pressing and holding does not
                    // animate.
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        imageView.setAnimation(animation);
                        animation.startNow();
                    }
                    return false;
                }
            });

        }
    }

    /**
     * 设置值,并获取动画
     *
     * @param like 值
     */
    public void setValue(int like) {
        if (like >= 0) {
            // The order is reversed from setBigValue: child 1 is the icon and child 0 the text,
            // and after the pulse starts the click is passed on to the text view.
            final ImageView imageView = (ImageView) getChildAt(1);
            final TextView textView = (TextView) getChildAt(0);
            final Animation animation = createScaleAnimation(imageView);

            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageView.startAnimation(animation);
                    textView.callOnClick();
                }
            });

        }
    }

    /**
     * 创建动画
     */
    public final Animation createScaleAnimation(ImageView view) {
        // Pivots of 0.5 relative to self scale around the view's centre; with no fill-after set,
        // the view draws at normal size again once the 500 ms end.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                scaleAnimation.cancel();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return scaleAnimation;
    }

}
