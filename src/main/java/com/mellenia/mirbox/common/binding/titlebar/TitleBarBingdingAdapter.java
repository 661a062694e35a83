/*
 * Data binding adapters that attach debounced click handlers to the left and right buttons of
 * TitleBar and TitleBarTwo. Each adapter wraps the OnClickCallback in a View.OnClickListener that
 * holds its own FastClickChecker, so each button filters rapid repeat taps independently. The same
 * two attribute names are declared for both widget types, and data binding picks which adapter
 * runs from the bound view's class.
 */
package com.mellenia.mirbox.common.binding.titlebar;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.mellenia.mirbox.common.binding.OnClickCallback;
import com.mellenia.mirbox.ui.common.widget.TitleBar;
import com.mellenia.mirbox.ui.common.widget.TitleBarTwo;
import com.quararex.mcommon.util.FastClickChecker;

public class TitleBarBingdingAdapter {

    @BindingAdapter({"leftButtonClickListener"})
    public static void bindLeftButtonClickListener(TitleBar titleBar, final OnClickCallback callback) {
        titleBar.setLeftButtonClickListener(new View.OnClickListener() {

            public FastClickChecker clickChecker = new FastClickChecker();

            @Override
            public void onClick(View view) {
                if (!clickChecker.isFastClick()) {
                    // No null check guards this call, so any binding that sets this attribute must
                    // supply a non-null callback.
                    callback.onClicked();
                }
            }

        });
    }

    @BindingAdapter({"rightButtonClickListener"})
    public static void bindRightButtonClickListener(TitleBarTwo t, final OnClickCallback callback) {
        t.setRightButtonClickListener(new View.OnClickListener() {
            public FastClickChecker clickChecker = new FastClickChecker();
            @Override
            public void onClick(final View view) {
                if (!clickChecker.isFastClick()) {
                    callback.onClicked();
                }
            }
        });
    }

    /**
     * The same for the right button of a TitleBar.
     */
    @BindingAdapter({"rightButtonClickListener"})
    public static void bindRightButtonClickListener(TitleBar titleBar, final OnClickCallback callback) {
        titleBar.setRightButtonClickListener(new View.OnClickListener() {
            public FastClickChecker clickChecker = new FastClickChecker();
            @Override
            public void onClick(View view) {
                if (!clickChecker.isFastClick()) {
                    callback.onClicked();
                }
            }
        });
    }

    /**
     * This has a different method name from the TitleBar left-button adapter but binds the same
     * attribute, so the view type decides which one applies.
     */
    @BindingAdapter({"leftButtonClickListener"})
    public static void bindTitleBarTwoLeftButtonClickListener(TitleBarTwo t, final OnClickCallback callback) {
        t.setLeftButtonClickListener(new View.OnClickListener() {
            public FastClickChecker clickChecker = new FastClickChecker();
            @Override
            public void onClick(final View view) {
                if (!clickChecker.isFastClick()) {
                    callback.onClicked();
                }
            }
        });
    }

}
