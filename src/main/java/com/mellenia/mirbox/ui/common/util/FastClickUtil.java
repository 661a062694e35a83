/*
 * Reports whether calls come less than one second apart, using one static timestamp shared by
 * every caller.
 */
package com.mellenia.mirbox.ui.common.util;

public class FastClickUtil {
    public static long lastClickTime;

    // 距上次调用不足1秒时返回true
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick = currentTime - lastClickTime < 1000;
        lastClickTime = currentTime;
        return isClick;
    }

}
