/*
 * Applies a layoutManager attribute by having the bound LayoutManagerFactory build a manager for
 * this RecyclerView, then installing it.
 */
package com.mellenia.mirbox.common.binding;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewBindingAdapter {

    @BindingAdapter({"layoutManager"})
    public static void bindLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory layoutManagerFactory) {
        recyclerView.setLayoutManager(layoutManagerFactory.createLayoutManager(recyclerView));
    }

}
