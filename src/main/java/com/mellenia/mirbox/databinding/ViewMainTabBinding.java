/*
 * Base type for a tab view with an icon ImageView, a label TextView and a ConstraintLayout named
 * root. It keeps these views and the current MainTab in mTab, and leaves setTab to the subclass,
 * which applies the tab to the views.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewMainTabBinding extends ViewDataBinding {
    @Bindable
    public com.mellenia.mirbox.business.MainTab mTab;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final android.widget.TextView label;
    public ViewMainTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon, androidx.constraintlayout.widget.ConstraintLayout root, android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.root = root;
        this.label = label;
    }
    public abstract void setTab(@Nullable com.mellenia.mirbox.business.MainTab tab);
}
