/*
 * Declares the data-binding base for a goods-type row, with two bindable variables, a goods-type
 * entry and a GoodsTypeSelectViewModel, for a generated subclass to fill and observe. The
 * constructor just forwards to ViewDataBinding.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.business.recharge.GoodsTypeSelectViewModel;
import com.mellenia.mirbox.model.GamePayInfoResponse;

public abstract class ItemGoodstypeChooseBinding extends ViewDataBinding {
    @Bindable
    public GamePayInfoResponse.GoodsTypeInfo mGoodsTypeInfo;
    @Bindable
    public GoodsTypeSelectViewModel mGoodsTypeViewModel;

    public ItemGoodstypeChooseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
