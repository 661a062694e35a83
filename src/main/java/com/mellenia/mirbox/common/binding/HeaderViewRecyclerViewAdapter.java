/*
 * BindingRecyclerViewAdapter that can show one header view above and one footer view below the
 * bound items. Positions are shifted by one when a header is set. Header and footer rows get fixed
 * view types and ids, a placeholder binding and a plain ViewHolder around the ready-made view. The
 * parent's private data list and RecyclerView fields are written through reflection. List changes
 * reach the view through ListChangedObserver, which shifts positions by the header.
 */
package com.mellenia.mirbox.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class HeaderViewRecyclerViewAdapter<T> extends BindingRecyclerViewAdapter<T> {

    /**
     * Serves as view type, item id and the layoutId tested in onCreateBinding for the header row;
     * FOOTER does the same for the footer.
     */
    private final static int HEADER = 1;
    private final static int FOOTER = 2;

    public View headerView;
    public View footerView;
    /**
     * Moved from list to list by setItems and added or removed on attach and detach, so only the
     * current list notifies this adapter.
     */
    public final ListChangedObserver<T> observerCallback = new ListChangedObserver<>(this);
    public List<T> items;
    /**
     * Added to the parent's count. Header and footer rows only become reachable positions when
     * this leaves room for them: with 5 items, a header and a value of 1 there are 6 positions,
     * position 0 is the header and positions 1 to 5 map to items 0 to 4.
     */
    public int extraItemCount = 0;

    // 父类中数据列表与 RecyclerView 字段的反射句柄
    public static Field dataField;
    /**
     * Shared by every instance and used directly by setItems and onAttached/onDetached, so both
     * must point at the parent's matching fields before any adapter is used.
     */
    public static Field recyclerViewField;

    /**
     * Placeholder binding around the ready-made header or footer view, so the parent's
     * binding-based creation path can carry it; it binds nothing and only records which extra row
     * it stands for.
     */
    public static class HeaderViewDataBinding extends ViewDataBinding {
        public final int viewType;

        public HeaderViewDataBinding(View root, int viewType) {
            // No binding component and zero observed local fields, because nothing is ever bound.
            super(null, root, 0);
            this.viewType = viewType;
        }

        @Override
        public void executeBindings() {
        }

        @Override
        public boolean setVariable(int variableId, Object value) {
            return false;
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }
    }

    @Override
    public void setItems(@Nullable List<T> data) {
        try {
            // The list is written straight into the parent's field instead of calling
            // super.setItems, so the parent registers none of its own list callback.
            dataField.set(this, data);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // The observer leaves the old list before the reference is replaced; otherwise the old
        // list would keep sending notifications to this adapter.
        if (items instanceof ObservableList) {
            ((ObservableList<T>) items).removeOnListChangedCallback(observerCallback);
        }
        this.items = data;
        if (items instanceof ObservableList) {
            ((ObservableList<T>) items).addOnListChangedCallback(observerCallback);
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        if (headerView != null && position == 0) {
            return HEADER;
        } else if (footerView != null && position == getItemCount() - 1) {
            return FOOTER;
        }
        // Ordinary rows use the parent's id for the position with the header removed.
        return super.getItemId(removeHeaderOffset(position));
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        itemCount += extraItemCount;
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return HEADER;
        } else if (footerView != null && position == getItemCount() - 1) {
            return FOOTER;
        }
        // The header offset is removed before asking the parent, so position 1 with a header asks
        // for item 0's view type.
        return super.getItemViewType(removeHeaderOffset(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            Object object = recyclerViewField.get(this);
            // The observer is only added when the parent's RecyclerView field is still empty,
            // which marks the first attach.
            if (object == null && items != null && items instanceof ObservableList) {
                ((ObservableList<T>) items).addOnListChangedCallback(observerCallback);
            }
            recyclerViewField.set(this, recyclerView);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (headerView != null && position == 0) {
            // Header and footer rows are fixed views and have nothing to bind.
            return;
        } else if (footerView != null && position == getItemCount() - 1) {
            return;
        }
        super.onBindViewHolder(holder, removeHeaderOffset(position), payloads);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        try {
            // Stops list notifications only if an attach was recorded, then clears the field so a
            // later attach registers again.
            if (recyclerViewField.get(this) != null && items != null && items instanceof ObservableList) {
                ((ObservableList<T>) items).removeOnListChangedCallback(observerCallback);
            }
            recyclerViewField.set(this, null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewDataBinding onCreateBinding(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // Matches the HEADER and FOOTER values that getItemViewType returns for the extra rows and
        // wraps the existing views instead of inflating a layout.
        if (layoutId == HEADER) {
            return new HeaderViewDataBinding(headerView, HEADER);
        } else if (layoutId == FOOTER) {
            return new HeaderViewDataBinding(footerView, FOOTER);
        }
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewDataBinding viewDataBinding) {
        if (viewDataBinding instanceof HeaderViewDataBinding) {
            final int type = ((HeaderViewDataBinding)viewDataBinding).viewType;
            if (type == HEADER) {
                // ViewHolder is abstract, so an empty anonymous subclass wraps the header or
                // footer view.
                return new RecyclerView.ViewHolder(headerView) {};
            } else if (type == FOOTER) {
                return new RecyclerView.ViewHolder(footerView) {};
            }
        }
        return super.onCreateViewHolder(viewDataBinding);
    }

    public final int addHeaderOffset(int position) {
        // Turns an index in the item list into an adapter position; removeHeaderOffset does the
        // reverse.
        return headerView != null ? position + 1 : position;
    }

    public final int removeHeaderOffset(int position) {
        return headerView != null ? position - 1 : position;
    }

    public class ListChangedObserver<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
        /**
         * Weak, so a long-lived observable list does not keep the adapter alive; every callback
         * returns early once it has been released.
         */
        public final WeakReference<BindingRecyclerViewAdapter<T>> adapterRef;

        public ListChangedObserver(BindingRecyclerViewAdapter<T> adapter) {
            this.adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onChanged(ObservableList sender) {
            RecyclerView.Adapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
            RecyclerView.Adapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            // List indices become adapter positions: with a header, items 0 to 2 changing notifies
            // positions 1 to 3.
            adapter.notifyItemRangeChanged(addHeaderOffset(positionStart), itemCount);
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            RecyclerView.Adapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            adapter.notifyItemRangeInserted(addHeaderOffset(positionStart), itemCount);
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
            RecyclerView.Adapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            // Each moved item is reported on its own. With a header, moving 2 items from 2 to 5
            // notifies 3→6 and then 4→7.
            for (int i = 0; i < itemCount; i++) {
                adapter.notifyItemMoved(addHeaderOffset(fromPosition) + i, addHeaderOffset(toPosition) + i);
            }

        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            RecyclerView.Adapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            adapter.notifyItemRangeRemoved(addHeaderOffset(positionStart), itemCount);
        }
    }
}
