/*
 * Declares the binding for one account row, holding the bindable AccountFunc and the name
 * TextView.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.openapi.ui.account.AccountFunc;

public abstract class ItemCloudGameAccountBinding extends ViewDataBinding {
    @Bindable
    public AccountFunc mAccountFunc;
    @NonNull
    public final TextView nameView;

    /**
     * Of the three views passed in, only nameView is kept as a field.
     */
    public ItemCloudGameAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView2, TextView nameView, View visible) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
    }
}
