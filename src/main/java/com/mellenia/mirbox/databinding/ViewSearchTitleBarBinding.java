/*
 * Base type for a search title bar that exposes its EditText as editText and holds the SearchTitle
 * variable in mSearchTitle; the subclass wires the other views and applies the variable.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSearchTitleBarBinding extends ViewDataBinding {
    @Bindable
    public com.mellenia.mirbox.business.common.SearchTitle mSearchTitle;
    @NonNull
    public final android.widget.EditText editText;
    public ViewSearchTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }
}
