/*
 * Declares the binding for a titled horizontal row of games. It holds the bindable column and view
 * model plus the RecyclerView and the title TextView, and leaves the binding logic to a subclass.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenia.mirbox.business.home.BoxHomeViewModel;
import com.mellenia.mirbox.model.BoxHomeIndexColumnResponse;

public abstract class ItemBoxhomeHorizontalGameBinding extends ViewDataBinding {
    @Bindable
    public BoxHomeIndexColumnResponse.IndexColumn mIndexColumn;

    @Bindable
    public BoxHomeViewModel mViewModel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    /**
     * The subclass passes in the views found by mapBindings, and the local field count sizes the
     * change-listener slots in ViewDataBinding.
     */
    public ItemBoxhomeHorizontalGameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
