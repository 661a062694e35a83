/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves
 * (it is published on JitPack only). A small working version of the members the app calls: a
 * navigator that shows the titles in a scrollable row, draws the adapter's indicator over them and
 * follows the ViewPager.
 */
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

/**
 * Unit conversion.
 */
public final class UIUtil {

    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
