/*
 * Base binding for the login confirmation layout; it exposes the bindable confirm variable and
 * declares setConfirm, which the implementation uses to store the value and ask for a rebind.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.openapi.ui.confirm.AuthCodeLoginConfirm;

public abstract class FragmentGameAccountConfirmBinding extends ViewDataBinding {
    @Bindable
    public AuthCodeLoginConfirm confirm;
    public FragmentGameAccountConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivLogo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setConfirm(@Nullable AuthCodeLoginConfirm confirm);

}
