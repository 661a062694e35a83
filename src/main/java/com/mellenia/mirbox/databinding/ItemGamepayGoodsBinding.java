/*
 * Declares the bindable GamePayViewModel and goods item for a goods row; the constructor only
 * forwards the component, root view and observed-field count to ViewDataBinding.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.business.pay.GamePayViewModel;

public abstract class ItemGamepayGoodsBinding extends ViewDataBinding {
    @Bindable
    public GamePayViewModel mViewModel;
    @Bindable
    public com.mellenia.mirbox.model.GamePayInfoResponse.GoodsTypeInfo.Goods mGoods;
    public ItemGamepayGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
