/*
 * Adapts an observable list to a RecyclerView using data-binding layouts chosen per view type.
 * onCreateViewHolder inflates the layout returned by getLayoutId, and onBindViewHolder looks up
 * the item by position and hands it to the subclass's bindItem.
 */
package com.mellenia.mirbox.common.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class RecycleViewAdapter<T> extends RecyclerView.Adapter<RecycleViewAdapter.ViewHolder> {
    public ObservableList<T> items;

    public T getItem(int position) {
        return items.get(position);
    }

    public abstract int getLayoutId(int viewType);

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(viewType), parent, false);
        return new ViewHolder(binding);
    }

    public abstract void bindItem(ViewHolder holder, int position, T item);

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position, getItem(position));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * Only the binding's root view is kept, as itemView; the binding object itself is not
         * stored in the holder.
         */
        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }
    }
}
