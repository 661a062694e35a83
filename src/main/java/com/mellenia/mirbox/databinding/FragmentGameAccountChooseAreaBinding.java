/*
 * Base binding for the area chooser layout. It holds the RecyclerView and the TitleBar, exposes
 * the bindable chooseArea variable, and leaves setChooseArea to the implementation, which stores
 * the value and asks for a rebind.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenia.mirbox.openapi.ui.area.ChooseArea;
import com.mellenia.mirbox.ui.common.widget.TitleBar;

public abstract class FragmentGameAccountChooseAreaBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;
    /**
     * Only setChooseArea writes this, and each binding pass reads it at its start.
     */
    @Bindable
    public ChooseArea chooseArea;
    public FragmentGameAccountChooseAreaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
    public abstract void setChooseArea(@Nullable ChooseArea chooseArea);

}
