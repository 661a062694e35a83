/*
 * Declares the two bindable variables of the area choice row, an AreaAndRoleSelectViewModel and
 * one AreaInfo; the constructor only forwards its arguments to ViewDataBinding.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.business.recharge.AreaAndRoleSelectViewModel;
import com.mellenia.mirbox.model.GamePayInfoResponse;

public abstract class ItemGamepayAreachooseBinding extends ViewDataBinding {
    @Bindable
    public AreaAndRoleSelectViewModel mViewModel;
    @Bindable
    public GamePayInfoResponse.AreaInfo mArea;
    public ItemGamepayAreachooseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
