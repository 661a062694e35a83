/*
 * Abstract binding base for the delete-account dialog. It keeps the two text buttons, the account
 * EditText and a NoFastClickTextView submit button as final fields, and holds the
 * DeleGameAcctViewModel as bindable state. setViewModel is abstract, so each subclass decides how
 * the model is stored and observed. getViewModel simply returns the bindable field.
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

import com.mellenia.mirbox.common.widget.appbar.NoFastClickTextView;
import com.mellenia.mirbox.openapi.DeleGameAcctViewModel;

public abstract class DialogDeleAuthAccountBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstButton;
    @NonNull
    public final TextView secondButton;
    @NonNull
    public final EditText accountInput;
    @NonNull
    public final NoFastClickTextView submitButton;

    @Bindable
    public DeleGameAcctViewModel mViewModel;
    public DialogDeleAuthAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstButton
        , TextView secondButton
        , LinearLayout ll_btns
        , EditText accountInput
        , NoFastClickTextView submitButton
        , TextView statusText
    ) {
        // Passes the binding component, root and observed-slot count to ViewDataBinding before the
        // view references are stored, as ViewDataBinding needs the root first.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.accountInput = accountInput;
        this.submitButton = submitButton;
    }

    /**
     * Callers attach a model only through a subclass, since this class stores nothing on its own.
     */
    public abstract void setViewModel(@Nullable DeleGameAcctViewModel viewModel);

    /**
     * Returns mViewModel as it is, which stays null until a model has been assigned.
     */
    @Nullable
    public DeleGameAcctViewModel getViewModel() {
        return mViewModel;
    }
}
