/*
 * Binds the head-image picker dialog to a SelectHeadImg. A rebind feeds the SelectHeadImg's item
 * binding and observable item list into the recycler view's adapter, gives the recycler its layout
 * manager, and wires the image view to dismiss. Two things are watched: the SelectHeadImg at local
 * field 1 and its current items list at local field 0. Their change callbacks set bits in
 * mDirtyFlags, which executeBindings reads and clears; bit 0x10 comes only from invalidateAll and
 * covers the one-time wiring.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.business.me.myedit.ItemHeadImg;
import com.mellenia.mirbox.business.me.myedit.SelectHeadImg;
import com.mellenia.mirbox.common.binding.LayoutManagers;
import com.mellenia.mirbox.common.binding.RecyclerViewBindingAdapter;
import com.mellenia.mirbox.common.recyclerview.PageManager;
import com.mellenia.mirbox.generated.callback.OnClickListener;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class DialogSelectHeadImgBindingImpl extends DialogSelectHeadImgBinding implements com.mellenia.mirbox.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title text view is found by id, into slot 3; slots 0 to 2, the root, image view
        // and recycler view, come from tags.
        sViewsWithIds.put(R.id.tv_title, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public DialogSelectHeadImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogSelectHeadImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: the items list and the SelectHeadImg.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (87 == variableId) {
            // Id 87 is accepted and routed to setPageManager, whose body stores nothing, so the
            // call returns true with no effect on the views.
            setPageManager((PageManager) variable);
        }
        else if (141 == variableId) {
            setSelectHeadImg((SelectHeadImg) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectHeadImg(@Nullable SelectHeadImg SelectHeadImg) {
        // Registering at local field 1 routes this object's notifications to
        // onSelectHeadImgChange; the 0x2 bit makes the next rebind re-read the item binding and
        // items.
        updateRegistration(1, SelectHeadImg);
        this.mSelectHeadImg = SelectHeadImg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onListChange((ObservableList<ItemHeadImg>) object, fieldId);
            case 1 :
                return onSelectHeadImgChange((SelectHeadImg) object, fieldId);
        }
        return false;
    }
    /**
     * Any change the list reports arrives as field id 0 and sets 0x1, so the adapter is handed the
     * list again on the next rebind.
     */
    public final boolean onListChange(ObservableList<ItemHeadImg> List, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field ids 0, 71 and 52 set bits 0x2, 0x8 and 0x1. All three fall inside mask 0x1b, so any of
     * them re-reads the item binding and items and resets the adapter; other ids return false.
     */
    public final boolean onSelectHeadImgChange(SelectHeadImg SelectHeadImg, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 71: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 52: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mellenia.mirbox.business.me.myedit.SelectHeadImg viewModel = mSelectHeadImg;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding = null;
        androidx.databinding.ObservableList items = null;

        // 0x1b is 0x1|0x2|0x8|0x10, so the first bind after invalidateAll also runs this block.
        // With no SelectHeadImg both values stay null, and updateRegistration(0, null) drops any
        // list registration.
        if ((dirtyFlags & 0x1bL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBinding
                    itemBinding = viewModel.getItemBinding();
                    // read viewModel.items
                    items = viewModel.getItems();
                }
                // Re-registering on every pass keeps local field 0 pointed at the list the
                // SelectHeadImg returns now, so a replaced list is watched instead of the old one.
                updateRegistration(0, items);
        }
        // Done only on full invalidation, since neither the listener nor the layout manager
        // depends on the SelectHeadImg.
        if ((dirtyFlags & 0x10L) != 0) {

            this.imageView.setOnClickListener(mCallback1);
            RecyclerViewBindingAdapter.bindLayoutManager(this.recyclerView, LayoutManagers.createGridFactory(3));
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Example: setSelectHeadImg sets 0x2. Since 0x2 & 0x1b is nonzero the adapter is
            // refreshed, while 0x2 & 0x10 is zero, so the listener and layout manager are left
            // alone.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, items, null, null, null, null);
        }
    }

    /**
     * Only the image view's listener, id 1, reaches here; dismiss runs on the SelectHeadImg
     * current at click time and is skipped when none is set.
     */
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.mellenia.mirbox.business.me.myedit.SelectHeadImg viewModel = mSelectHeadImg;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.dismiss();
        }
    }

    public void setPageManager(@Nullable PageManager pageManager) {
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
