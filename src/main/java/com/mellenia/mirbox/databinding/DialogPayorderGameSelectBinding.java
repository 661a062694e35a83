/*
 * Declares the abstract binding for the game-selection dialog, holding the game RecyclerView, the
 * selected-option TextView and the bindable viewModel that the implementation sets and binds from.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenia.mirbox.business.recharge.PayOrderSelectGameViewModel;

public abstract class DialogPayorderGameSelectBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView gameList;
    @NonNull
    public final TextView selectedText;
    @Bindable
    public PayOrderSelectGameViewModel viewModel;
    public DialogPayorderGameSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView gameList,
        TextView selectedText) {
        // Stores the two views that the implementation binds; _localFieldCount is the number of
        // observables it watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.gameList = gameList;
        this.selectedText = selectedText;
    }
    public abstract void setViewModel(@Nullable PayOrderSelectGameViewModel viewModel);

}
