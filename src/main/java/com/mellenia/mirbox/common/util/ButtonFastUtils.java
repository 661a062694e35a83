/*
 * Reports a click as fast when it comes within one second of the previous call, and records the
 * current time on every call.
 */
package com.mellenia.mirbox.common.util;

public class ButtonFastUtils {
    public static long lastClickTime;
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean flag = time - lastClickTime < 1000;
        lastClickTime = time;
        return flag;
    }
}
