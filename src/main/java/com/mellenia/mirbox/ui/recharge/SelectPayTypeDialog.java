/*
 * Lets the user pick one payment type from a list, with the view model built and bound in
 * initView. The pick reaches the ICallback either from a "dismiss" action, which passes the
 * action's data and clears the callback, or from onDismiss, which passes the view model's selected
 * pay type whenever the sheet closes another way.
 */
package com.mellenia.mirbox.ui.recharge;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.business.recharge.PayTypeViewModel;
import com.mellenia.mirbox.common.binding.AbstractPageImpl;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.common.widget.dialog.BaseDialogFragment;
import com.mellenia.mirbox.databinding.DialogPayTypesBinding;
import com.mellenia.mirbox.model.GamePayOrderResponse;

public class SelectPayTypeDialog extends BaseDialogFragment {

    private ICallback callback;
    /**
     * Final and set once by the constructor; the no-argument constructor gives an empty list.
     */
    private final ObservableArrayList<GamePayOrderResponse.PayTypeInfo> payTypes;
    private PayTypeViewModel viewModel;

    public SelectPayTypeDialog() {
        this(new ObservableArrayList<>(), null);
    }

    public SelectPayTypeDialog(ObservableArrayList<GamePayOrderResponse.PayTypeInfo> payTypes, ICallback callback) {
        this.payTypes = payTypes;
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pay_types;
    }


    @Override
    public int getThemeRes() {
        return R.style.AnimThemeDialog;
    }

    @Override
    public DialogStyle getDialogStyle() {
        return DialogStyle.MATCH_BOTTOM;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Skipped when initView has not run yet or when a "dismiss" action already cleared the
        // callback.
        if (callback != null && viewModel != null) {
            callback.callback(viewModel.getSelectedPayType());
        }
        super.onDismiss(dialog);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        viewModel = new PayTypeViewModel();
        viewModel.setPayTypeList(payTypes);

        viewModel.setPage(new AbstractPageImpl(this) {
            @Override
            public void onAction(String action, Object data, ICallback callback) {
                if (action.equals("dismiss")) {
                    if (SelectPayTypeDialog.this.callback != null) {
                        SelectPayTypeDialog.this.callback.callback(data);
                    }
                    // Reset so that onDismiss, if it runs after the dismiss() below, does not call
                    // the callback a second time.
                    SelectPayTypeDialog.this.callback = null;
                    SelectPayTypeDialog.this.dismiss();
                }
            }
        });

        ((DialogPayTypesBinding)binding).setViewModel(viewModel);

    }

    @Override
    public int getHeightDp() {
        return 350;
    }
}
