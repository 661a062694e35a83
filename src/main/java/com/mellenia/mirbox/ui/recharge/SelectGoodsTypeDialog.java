/*
 * Lets the user choose a goods type from the list given to the constructor, shown in a bottom
 * sheet whose view model is built in initView. The choice returns through the ICallback by one of
 * two paths: a "dismiss" action from the view model hands over its data and clears the callback,
 * and any other closing makes onDismiss hand over the view model's selected goods type.
 */
package com.mellenia.mirbox.ui.recharge;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.business.recharge.GoodsTypeSelectViewModel;
import com.mellenia.mirbox.common.binding.AbstractPageImpl;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.common.widget.dialog.BaseDialogFragment;
import com.mellenia.mirbox.databinding.DialogGoodsTypeBinding;
import com.mellenia.mirbox.model.GamePayInfoResponse;

public class SelectGoodsTypeDialog extends BaseDialogFragment {

    private ICallback callback;
    private ObservableArrayList<GamePayInfoResponse.GoodsTypeInfo> goodsTypes;
    private GoodsTypeSelectViewModel viewModel;

    public SelectGoodsTypeDialog() {
        // Starts with an empty list and no callback, so no result is delivered.
        this(new ObservableArrayList<>(), null);
    }

    public SelectGoodsTypeDialog(ObservableArrayList<GamePayInfoResponse.GoodsTypeInfo> goodsTypes, ICallback callback) {
        this.goodsTypes = goodsTypes;
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_goods_type;
    }

    @Override
    public int getThemeRes() {
        return R.style.AnimThemeDialog;
    }

    @Override
    public DialogStyle getDialogStyle() {
        return DialogStyle.FULL_BOTTOM;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Both checks are needed: the callback is null after a "dismiss" action, and the view
        // model is null before initView.
        if (callback != null && viewModel != null) {
            callback.callback(viewModel.getSelectedGoodsType());
        }
        super.onDismiss(dialog);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        viewModel = new GoodsTypeSelectViewModel();
        viewModel.setGoodsTypeList(goodsTypes);
        viewModel.setPage(new AbstractPageImpl(this) {
            @Override
            public void onAction(String action, Object data, ICallback callback) {
                if (action.equals("dismiss")) {
                    if (SelectGoodsTypeDialog.this.callback != null) {
                        SelectGoodsTypeDialog.this.callback.callback(data);
                    }
                    // Clearing here makes onDismiss skip its report, so the callback fires once.
                    SelectGoodsTypeDialog.this.callback = null;
                    SelectGoodsTypeDialog.this.dismiss();
                }
            }
        });
        ((DialogGoodsTypeBinding)binding).setViewModel(viewModel);
    }
}
