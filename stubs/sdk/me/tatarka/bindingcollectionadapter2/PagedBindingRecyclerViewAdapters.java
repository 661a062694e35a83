// Stand-in for the binding adapter of me.tatarka.bindingcollectionadapter2:bindingcollectionadapter-paging.
// That module is served by no registry reachable here; only the member the app's bindings call is written.
// It takes a plain List where the paging module takes a PagedList (itself a List; androidx.paging is not on
// the class path) and hands the work to the served recyclerview module's BindingRecyclerViewAdapters.
package me.tatarka.bindingcollectionadapter2;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Binding adapter that puts a BindingRecyclerViewAdapter for a (paged) item list on a RecyclerView.
 */
public class PagedBindingRecyclerViewAdapters {

    /**
     * Sets up the adapter of {@code recyclerView} from the item binding and items; an item callback, when
     * given, makes list updates go through an async differ.
     */
    public static <T> void setAdapter(RecyclerView recyclerView, ItemBinding<? super T> itemBinding, List<T> items,
                                      BindingRecyclerViewAdapter<T> adapter,
                                      BindingRecyclerViewAdapter.ItemIds<? super T> itemIds,
                                      BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory,
                                      DiffUtil.ItemCallback<T> diffConfig) {
        BindingRecyclerViewAdapters.setAdapter(recyclerView, itemBinding, items, adapter, itemIds, viewHolderFactory,
                diffConfig == null ? null : BindingRecyclerViewAdapters.toAsyncDifferConfig(diffConfig));
    }
}
