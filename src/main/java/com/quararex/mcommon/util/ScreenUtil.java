package com.quararex.mcommon.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen size and dp-to-pixel conversion from the context's display metrics.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen height in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Converts dp to whole pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        return Math.round(dpToPx(context, dp));
    }

    /** Converts dp to pixels, unrounded. */
    public static float dpToPx(Context context, float dp) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm);
    }

    /** Converts dp to whole pixels, rounded (same as {@link #dp2px}). */
    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    /**
     * Converts dp to a pixel size as a dimension resource would: truncated, but at least 1 pixel for a
     * non-zero value.
     */
    public static int dip2pxSize(Context context, float dp) {
        float px = dpToPx(context, dp);
        int size = (int) (px >= 0 ? px + 0.5f : px - 0.5f);
        if (size != 0) {
            return size;
        }
        return dp == 0 ? 0 : (dp > 0 ? 1 : -1);
    }
}
