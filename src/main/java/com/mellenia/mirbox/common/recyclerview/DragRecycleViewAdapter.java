/*
 * Adapts a list to a RecyclerView whose rows are data-binding layouts that can be reordered by
 * dragging. Subclasses supply the layout for each view type and fill each row in bindItem.
 * onCreateViewHolder inflates the layout, and onBindViewHolder installs a long-press handler
 * before delegating to bindItem. An ItemTouchHelper drives onItemMove and onItemDismiss, which
 * edit items directly. After a move, observableItems is rebuilt from items so that both lists hold
 * the same order.
 */
package com.mellenia.mirbox.common.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenia.mirbox.ui.common.widget.img.ItemTouchHelperAdapter;
import com.mellenia.mirbox.ui.common.widget.img.ItemTouchHelperViewHolder;

import java.util.Collections;
import java.util.List;

public abstract class DragRecycleViewAdapter<T> extends RecyclerView.Adapter<DragRecycleViewAdapter.ItemViewHolder> implements ItemTouchHelperAdapter{
    /**
     * Backing list that positions index into; moves and dismissals edit it in place, so it must be
     * mutable before either can happen.
     */
    public List<T> items;
    /**
     * Mirror of items for observers; it must be set before the first move, because
     * syncObservableItems clears and refills it.
     */
    public ObservableList<T> observableItems;
    /**
     * Used to start a drag on long press only while dragEnabled is true, so it must be attached
     * whenever drag is on.
     */
    public ItemTouchHelper itemTouchHelper;
    public boolean dragEnabled;

    public T getItem(int position) {
        return items.get(position);
    }

    public abstract int getLayoutId(int viewType);

    /**
     * Static accessor used by the anonymous long-click handler to reach the adapter's listener.
     */
    public static ItemLongClickListener getLongClickListener(DragRecycleViewAdapter adapter){
        return adapter.longClickListener;
    }

    public ItemLongClickListener longClickListener;

    public interface ItemLongClickListener{
        void  onLongClicked(Boolean enabled);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes the row and redraws the whole list rather than animating a single removal.
        items.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(viewType), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition){
        // Negative positions, such as RecyclerView.NO_POSITION, are refused without touching the
        // list.
        if(fromPosition < 0 || toPosition < 0) return false;
        // Moving one step at a time shifts the items in between; moving from 1 to 3 in [A,B,C,D]
        // swaps (1,2) and then (2,3), giving [A,C,D,B].
        if(fromPosition < toPosition){
            for(int i = fromPosition; i < toPosition; i++){
                Collections.swap(items, i, i + 1);
            }
        }else{
            for(int i = fromPosition; i > toPosition; i--){
                Collections.swap(items, i, i - 1);
            }
        }
        syncObservableItems();
        // notifyItemMoved animates the single move instead of rebinding every row.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    public final void syncObservableItems(){
        observableItems.clear();
        observableItems.addAll(items);
    }

    public abstract void bindItem(ItemViewHolder holder, int position, T item);

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        // The listener is set on every bind, so a recycled row's listener always captures its
        // current holder.
        holder.binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(dragEnabled) {
                    itemTouchHelper.startDrag(holder);
                }
                if(DragRecycleViewAdapter.getLongClickListener(DragRecycleViewAdapter.this) != null){
                    DragRecycleViewAdapter.getLongClickListener(DragRecycleViewAdapter.this).onLongClicked(dragEnabled);
                }
                // Returning false leaves the long press unconsumed after the drag is started and
                // the listener is told.
                return false;
            }
        });
        bindItem(holder, position, getItem(position));
    }


    public  static  class  ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        public ViewDataBinding binding;

        public ItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onItemSelected(RecyclerView.ViewHolder viewHolder) {
            System.out.print("test");
        }

        @Override
        public void onItemClear(RecyclerView.ViewHolder viewHolder) {
            System.out.print("test");
        }
    }
}
