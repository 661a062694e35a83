/*
 * Declares the two bindable variables of the game-account choice row, a GameAccountSelectViewModel
 * and one account detail; the constructor forwards the root and observed-field count to
 * ViewDataBinding.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.business.recharge.GameAccountSelectViewModel;

public abstract class ItemGameaccountChooseBinding extends ViewDataBinding {
    @Bindable
    public GameAccountSelectViewModel mViewModel;
    @Bindable
    public com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse.GameAcctDetail mDetail;
    public ItemGameaccountChooseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
