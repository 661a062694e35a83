/*
 * Declares the abstract binding for the pay-type dialog: it keeps the back icon, the pay-type
 * RecyclerView and the confirm text, and holds the bindable viewModel that the implementation's
 * setViewModel fills in and executeBindings reads.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenia.mirbox.business.recharge.PayTypeViewModel;

public abstract class DialogPayTypesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final RecyclerView payTypeList;
    @NonNull
    public final TextView confirmText;
    /**
     * Written by the implementation's setViewModel; null until a view model is bound.
     */
    @Bindable
    public PayTypeViewModel viewModel;
    public DialogPayTypesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backIcon,
        RecyclerView payTypeList,
        TextView title,
        TextView confirmText,
        RelativeLayout viewTitleContent) {
        // The local field count is the number of observable slots the base binding tracks; the
        // implementation passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.payTypeList = payTypeList;
        this.confirmText = confirmText;
    }
    public abstract void setViewModel(@Nullable PayTypeViewModel viewModel);

}
