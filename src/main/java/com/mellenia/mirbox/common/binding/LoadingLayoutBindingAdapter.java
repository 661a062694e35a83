/*
 * Data binding adapters that drive a LoadingLayout from layout attributes: which state view to
 * show, and a debounced handler for its first button.
 */
package com.mellenia.mirbox.common.binding;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.quararex.mcommon.util.FastClickChecker;
import com.quararex.mcommon.xwidget.LoadingLayout;

public class LoadingLayoutBindingAdapter {

    @BindingAdapter({"showView"})
    public static void bindShowView(LoadingLayout loadingLayout, int viewType) {
        // -1 hides every view; any other value indexes LoadingLayout.ViewType in declaration
        // order, so 0 shows the first constant.
        if (viewType == -1) {
            loadingLayout.hideAll();
        } else {
            loadingLayout.showOnly(LoadingLayout.ViewType.values()[viewType]);
        }
    }

    @BindingAdapter({"button1ClickListener"})
    public static void bindButton1ClickListener(LoadingLayout loadingLayout, final OnClickCallback clickCallback) {
        loadingLayout.setButton1ClickListener(new View.OnClickListener() {

            // Each listener instance has its own checker, so rapid taps on this button are
            // filtered apart from other buttons.
            public FastClickChecker clickChecker = new FastClickChecker();

            @Override
            public void onClick(View view) {
                if (!clickChecker.isFastClick()) {
                    // A null callback is allowed, and the click is then used up silently.
                    if (clickCallback != null) {
                        clickCallback.onClicked();
                    }
                }
            }

        });
    }

}
