package com.mellenia.mirbox.common.util;

import android.os.Build;

/**
 * Tells which way of darkening the status bar icons this ROM offers, for StatusBarUtils.
 */
public class RomUtils {

    public static final int ROM_OTHER = 0;
    public static final int ROM_MIUI = 1;
    public static final int ROM_FLYME = 2;
    /** Android 6.0 and later: the standard light status bar flag. */
    public static final int ROM_ANDROID_M = 3;

    public static int getRomType() {
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return ROM_MIUI;
        }
        if ("meizu".equalsIgnoreCase(Build.MANUFACTURER)) {
            return ROM_FLYME;
        }
        if (supportsLightStatusBar()) {
            return ROM_ANDROID_M;
        }
        return ROM_OTHER;
    }

    /**
     * The light status bar flag (dark icons) exists from Android 6.0.
     */
    public static boolean supportsLightStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
