/*
 * Keeps a target view visible above the soft keyboard by scrolling a root view each time the
 * root's view tree lays out again.
 */
package com.mellenia.mirbox.ui.common.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardHelper {

    // 软件盘弹出时，让控件始终显示在键盘上方
    public static void keepViewAboveKeyboard(final View rootView,
                                       final View scrollToView) {
        // The listener is added on every call, and each layout pass re-checks how much of the root
        // the visible frame hides.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        //r will be populated with the coordinates of your view that area still visible.
                        rootView.getWindowVisibleDisplayFrame(r);

                        int[] location = new int[2];
                        rootView.getLocationInWindow(location);
                        // b2t is how far the root's bottom edge lies below the visible area; for
                        // example, root top 0, height 1920 and visible bottom 1100 give 820 pixels
                        // hidden.
                        int b2t = location[1] + rootView.getHeight() - r.bottom;

                        if (b2t > 0) {
                            scrollToView.getLocationInWindow(location);
                            // The location array is reused for the target view; scrolling by
                            // scrollHeight lifts the target's bottom edge to the visible bottom,
                            // for example 1500 + 100 - 1100 = 500.
                            int scrollHeight = location[1] + scrollToView.getHeight() - r.bottom;
                            if (scrollHeight > 0) {
                                rootView.scrollTo(0, scrollHeight);
                            }
                        } else {
                            // 恢复位置
                            rootView.scrollTo(0, 0);
                        }

                    }
                });

    }

}
