/*
 * Binds a dialog holding only a RecyclerView to a GoodsTypeSelectViewModel. The model is observed
 * as local field 1 and its goods type list as local field 0, and setting the model or a change in
 * either marks bits in mDirtyFlags. executeBindings takes and clears those bits. Whenever any bit
 * is set, it re-reads goodsTypeItemBinding and getGoodsTypeList and passes them to the
 * RecyclerView adapter. The item animator and the layout manager are set up only on full
 * invalidation.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;

import com.mellenia.mirbox.common.binding.LayoutManagers;
import com.mellenia.mirbox.common.binding.RecyclerViewBindingAdapter;
import com.mellenia.mirbox.model.GamePayInfoResponse;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class DialogGoodsTypeBindingImpl extends DialogGoodsTypeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // bit set of the bindings that still have to be re-run
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public DialogGoodsTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root layout and 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public DialogGoodsTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 for the goods type list and 1 for the model.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks full invalidation; the one-time RecyclerView setup tests it alone.
                mDirtyFlags = 0x4L;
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
        // Any id other than 141 returns false and the object is ignored.
        boolean variableSet = true;
        // 141 is the id of the view model variable
        if (141 == variableId) {
            setViewModel((com.mellenia.mirbox.business.recharge.GoodsTypeSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mellenia.mirbox.business.recharge.GoodsTypeSelectViewModel ViewModel) {
        // Registering at slot 1 routes model changes to onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls only under mask 0x7, so a new model rebinds the adapter without redoing
            // the RecyclerView setup.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the list registered during executeBindings, and slot 1 is the model.
        switch (localFieldId) {
            case 0 :
                return onChangeList((androidx.databinding.ObservableArrayList<com.mellenia.mirbox.model.GamePayInfoResponse.GoodsTypeInfo>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.mellenia.mirbox.business.recharge.GoodsTypeSelectViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeList(androidx.databinding.ObservableArrayList<com.mellenia.mirbox.model.GamePayInfoResponse.GoodsTypeInfo> List, int fieldId) {
        // 0 marks a change of every property
        if (fieldId == 0) {
            // A list change reported with id 0 sets 0x1, which re-runs only the adapter step.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(com.mellenia.mirbox.business.recharge.GoodsTypeSelectViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 46) {
            // Property 46 sets the same bit as a list change, so the next pass re-reads the list
            // and the item binding and re-registers the list.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during the pass are kept for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mellenia.mirbox.business.recharge.GoodsTypeSelectViewModel viewModel = this.viewModel;
        OnItemBind<GamePayInfoResponse.GoodsTypeInfo> itemBinding = null;
        ObservableArrayList viewModelList = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // With no model, the item binding and the list stay null and are passed on as
                // null.
                if (viewModel != null) {
                    // read viewModel.goodsTypeItemBinding
                    itemBinding = viewModel.goodsTypeItemBinding;
                    // read viewModel.getGoodsTypeList()
                    viewModelList = viewModel.getGoodsTypeList();
                }
                // Re-registering slot 0 on each pass follows the model if it returns a different
                // list instance.
                updateRegistration(0, viewModelList);
        }

        // Example: after construction dirtyFlags is 0x4, so this block and the adapter block run.
        // A later property 46 change gives 0x1, and 0x1 & 0x4 is zero, so only the adapter is
        // rebound.
        if ((dirtyFlags & 0x4L) != 0) {
            this.recyclerView.setItemAnimator(null);
            RecyclerViewBindingAdapter.bindLayoutManager(this.recyclerView, LayoutManagers.createLinearFactory(1, false));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any set bit, handing the adapter the item binding and list read above.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(itemBinding), viewModelList, null, null, null, null);
        }
    }
}
