/*
 * Lets the user select a time in a frameless bottom sheet that can play its own opening and
 * closing animations. initView binds a view model whose "SELECT" action sends the view model
 * itself to the callback and closes the sheet, while "DISMISS" only closes it. The caller sets the
 * animation ids, the enter animation starts in onActivityCreated, and the overridden dismiss plays
 * the exit animation and closes the sheet when it ends.
 */
package com.mellenia.mirbox.ui.recharge;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.AnimRes;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.business.pay.PayTimeSeletViewModel;
import com.mellenia.mirbox.common.binding.AbstractPageImpl;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.common.widget.dialog.BaseDialogFragment;
import com.mellenia.mirbox.databinding.DialogSelectTimeBinding;

public class SelectTimeDialog extends BaseDialogFragment {

    private ICallback callback;
    /**
     * 0 means no animation: onActivityCreated and dismiss both skip animating when their id is 0.
     */
    private int enterAnim;
    private int exitAnim;

    public SelectTimeDialog() {
    }

    public SelectTimeDialog(ICallback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_time;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        PayTimeSeletViewModel viewModel = new PayTimeSeletViewModel();
        viewModel.setPage(new AbstractPageImpl(this) {
            @Override
            public void onAction(String action, Object data, ICallback callback) {

                // Closing this way notifies nobody, since there is no onDismiss override here; the
                // callback hears only of a "SELECT".
                if (action.equals("DISMISS")) {
                    SelectTimeDialog.this.dismiss();
                } else if (action.equals("SELECT")) {
                    if (SelectTimeDialog.this.callback != null) {
                        // The whole view model is passed, so the receiver reads the selection from
                        // it.
                        SelectTimeDialog.this.callback.callback(viewModel);
                    }
                    SelectTimeDialog.this.callback = null;
                    SelectTimeDialog.this.dismiss();
                }

            }
        });

        ((DialogSelectTimeBinding) binding).setViewModel(viewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called in onCreate, before the dialog is built, so the frameless style applies to it.
        setStyle(STYLE_NO_FRAME, R.style.select_head_dialog_style);

    }

    @Override
    public void setStyle(int style, int theme) {
        super.setStyle(style, theme);
    }

    @Override
    public DialogStyle getDialogStyle() {
        return DialogStyle.MATCH_BOTTOM;
    }

    /**
     * Anim resource played on the sheet when it opens.
     */
    public void setEnterTransition(@AnimRes int enterAnim) {
        this.enterAnim = enterAnim;
    }

    /**
     * Anim resource played on the sheet before dismiss() closes it.
     */
    public void setExitTransition(@AnimRes int exitAnim) {
        this.exitAnim = exitAnim;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs both a non-zero id and an inflated root view; otherwise the sheet appears without
        // animation.
        if (enterAnim != 0 && rootView != null) {
            rootView.startAnimation(AnimationUtils.loadAnimation(context, enterAnim));
        }
    }

    @Override
    public void dismiss() {
        // Closes at once when there is no exit animation or nothing to play it on.
        if (exitAnim == 0 || rootView == null || context == null) {
            super.dismiss();
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(context, exitAnim);
        // Played once: a dismiss during the exit animation closes at once.
        exitAnim = 0;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // Calls the base dismiss directly, bypassing this override so no second animation
                // starts.
                SelectTimeDialog.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        rootView.startAnimation(animation);
    }

}
