package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.openapi.ui.area.AreaFunc;
import com.mellenia.mirbox.openapi.ui.area.ChooseArea;

/**
 * Holds the bound tool item and the ChooseArea page of one row in the area chooser's tool list.
 */
public abstract class ItemChooseAccountToolListBinding extends ViewDataBinding {
    @Bindable
    public AreaFunc mItem;
    @Bindable
    public ChooseArea mViewModel;

    public ItemChooseAccountToolListBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable AreaFunc item);

    public abstract void setViewModel(@Nullable ChooseArea viewModel);
}
