/*
 * Relative layout whose minimum height is a 16:9 share of the screen width less the side margins,
 * set once on construction.
 */
package com.mellenia.mirbox.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.quararex.mcommon.util.ScreenUtil;

/**
 * 蒙版类
 */
public class MaskRelativeLayout extends RelativeLayout {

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
    public MaskRelativeLayout(Context context) {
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
        // The starting 36 is halved to 18 dp before conversion. Example: screen 1080 px, margin 54
        // px gives 972, then 972 / 16 = 60 in integer division, minimum height 540. After
        // initSize, margin holds pixels.
        int itemWidth = screenWidth - margin * 2;
        //设置最低高度的。
        setMinimumHeight((itemWidth / 16) * 9);
    }

    public MaskRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSize(context);
    }

}
