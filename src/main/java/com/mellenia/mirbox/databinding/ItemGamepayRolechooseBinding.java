/*
 * Declares the data-binding base for a role row, with two bindable variables, a role entry and an
 * AreaAndRoleSelectViewModel, that a generated subclass fills and observes. The constructor only
 * passes its arguments to ViewDataBinding.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.business.recharge.AreaAndRoleSelectViewModel;
import com.mellenia.mirbox.model.GamePayRoleListResponse;

public abstract class ItemGamepayRolechooseBinding extends ViewDataBinding {
    @Bindable
    public GamePayRoleListResponse.RoleInfo mRoleInfo;
    @Bindable
    public AreaAndRoleSelectViewModel mRoleSelectViewModel;

    public ItemGamepayRolechooseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
