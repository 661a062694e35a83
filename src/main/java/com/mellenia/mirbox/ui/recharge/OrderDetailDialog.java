/*
 * Shows the detail of one game payment order in a bottom sheet: the order number and order record
 * given to the constructor are handed to a fresh view model in initView, which is then bound to
 * the layout. The view model reports user actions through the page object, and a "DISMISS" action
 * closes the sheet after passing its data to the callback field when one is set.
 */
package com.mellenia.mirbox.ui.recharge;

import android.os.Bundle;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.business.pay.OrderDetailViewModel;
import com.mellenia.mirbox.common.binding.AbstractPageImpl;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.common.widget.dialog.BaseDialogFragment;
import com.mellenia.mirbox.databinding.DialogOrderDetailBinding;
import com.mellenia.mirbox.model.GamePayOrderListResponse;

public class OrderDetailDialog extends BaseDialogFragment {

    private ICallback callback;

    String orderId;
    GamePayOrderListResponse.GamePayOrderInfoResponse orderInfo;

    /**
     * A fragment built through this constructor keeps orderId and orderInfo null, and initView
     * passes those nulls on to the view model unchanged.
     */
    public OrderDetailDialog(){
    }

    public OrderDetailDialog(String orderId, GamePayOrderListResponse.GamePayOrderInfoResponse orderInfo){
        this.orderId = orderId;
        this.orderInfo = orderInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_order_detail;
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
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        OrderDetailViewModel viewModel = new OrderDetailViewModel();
        viewModel.setOrderNo(orderId);
        viewModel.setOrderInfo(orderInfo);
        viewModel.setPage(new AbstractPageImpl(this){
            @Override
            public void onAction(String action, Object data, ICallback callback) {
                // Only the upper-case "DISMISS" matches; any other action is ignored, and a null
                // action would throw here.
                if (action.equals("DISMISS")) {
                    if (OrderDetailDialog.this.callback != null) {
                        OrderDetailDialog.this.callback.callback(data);
                    }
                    // Cleared before dismiss so the data is delivered at most once per sheet.
                    OrderDetailDialog.this.callback = null;
                    OrderDetailDialog.this.dismiss();
                }

            }
        });

        ((DialogOrderDetailBinding) binding).setViewModel(viewModel);

    }
}
