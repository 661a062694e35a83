/*
 * Base type that holds the ItemText variable in mItem; the subclass supplies the views and applies
 * the item to them.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.business.common.ItemText;

public abstract class ViewItemTextBinding extends ViewDataBinding {
    @Bindable
    public ItemText mItem;

    public ViewItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
