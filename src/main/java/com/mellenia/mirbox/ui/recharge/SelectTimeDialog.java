package com.mellenia.mirbox.ui.recharge;

import android.os.Bundle;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.business.pay.PayTimeSeletViewModel;
import com.mellenia.mirbox.common.binding.AbstractPageImpl;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.common.widget.dialog.BaseDialogFragment;
import com.mellenia.mirbox.databinding.DialogSelectTimeBinding;

/**
 * Frameless time selection sheet. Only a "SELECT" action reports to the caller; any other close
 * reports nothing.
 */
public class SelectTimeDialog extends BaseDialogFragment {

    private ICallback callback;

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
        getDialog();
        viewModel.setPage(new AbstractPageImpl(this) {
            @Override
            public <T> void onAction(String action, T data, ICallback<T> callback) {

                // Closes without calling back. With no onDismiss override here, the caller is not
                // told.
                if (action.equals("DISMISS")) {
                    SelectTimeDialog.this.dismiss();
                } else if (action.equals("SELECT")) {
                    if (SelectTimeDialog.this.callback != null) {
                        // Passes the whole view model rather than a single value, so the caller
                        // reads the selection from it.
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

        // Set in onCreate, before the dialog is built, so the no-frame style and theme take
        // effect.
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

}
