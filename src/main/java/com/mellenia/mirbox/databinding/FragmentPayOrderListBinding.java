/*
 * Declares the views of a payment-order list layout, a ConstraintLayout and a RecyclerView,
 * together with the bindable PayOrdeFragmentViewModel variable. The constructor stores the two
 * views after the base class is set up, and binding the view model is left to the concrete class
 * through setViewModel.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenia.mirbox.business.pay.PayOrdeFragmentViewModel;

public abstract class FragmentPayOrderListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public PayOrdeFragmentViewModel mViewModel;

    public FragmentPayOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable PayOrdeFragmentViewModel viewModel);
}
