/*
 * Relative layout whose minimum height is 16:9 of three quarters of the screen width less the side
 * margins, set once on construction.
 */
package com.mellenia.mirbox.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.quararex.mcommon.util.ScreenUtil;

/**
 * 蒙版类
 */
public class MaskRelativeLayout_HotTopic extends RelativeLayout {

    /**
     * 屏幕宽度
     */
    public int screenWidth = 0;

    /**
     * 左右的外边距
     */
    public int margin = 36;

    /**
     * 传递Context,初始化
     */
    public MaskRelativeLayout_HotTopic(Context context) {
        super(context);
        initSize(context);
    }


    /**
     * 初始化尺寸
     */
    public final void initSize(Context context) {
        //获取屏幕尺寸
        screenWidth = ScreenUtil.getScreenWidth(getContext());
        //获取真实外边距px
        margin = ScreenUtil.dip2px(context, margin / 2.0f);
        // Example: screen 1080 px, margin 54 px: 972 * 3 / 4 = 729, 729 / 16 = 45 in integer
        // division, minimum height 405. margin must still hold its starting value when initSize
        // runs.
        int itemWidth = (screenWidth - margin * 2) * 3 / 4;
        //设置最低高度的。
        setMinimumHeight((itemWidth / 16) * 9);
    }

    public MaskRelativeLayout_HotTopic(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSize(context);
    }

}
