/*
 * Abstract binding base for the add-account dialog. It keeps the two text buttons, the account
 * EditText and the status TextView as final fields, and holds the AddAccountViewModel as bindable
 * state. setViewModel is left to the concrete binding, which wires these views to the model.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.openapi.AddAccountViewModel;

public abstract class DialogAddAuthAccountBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstButton;
    @NonNull
    public final TextView secondButton;
    @NonNull
    public final EditText accountInput;
    @NonNull
    public final TextView statusText;

    @Bindable
    public AddAccountViewModel mViewModel;
    public DialogAddAuthAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstButton
        , TextView secondButton
        , LinearLayout ll_btns
        , EditText accountInput
        , TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.accountInput = accountInput;
        this.statusText = statusText;
    }

    /**
     * DialogAddAuthAccountBindingImpl implements this by registering the model at local slot 0,
     * setting dirty bit 0x1 and requesting a rebind.
     */
    public abstract void setViewModel(@Nullable AddAccountViewModel viewModel);
}
