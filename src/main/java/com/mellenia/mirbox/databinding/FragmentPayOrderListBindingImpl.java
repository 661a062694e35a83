/*
 * Binds a pay-order list screen to a PayOrdeFragmentViewModel. A RecyclerView shows the view
 * model's monthList through its orderItemBinding, and the LinearLayout emptyView is visible only
 * while that list is empty. setViewModel and the change callbacks never touch views; they only OR
 * bits into mDirtyFlags under the instance lock and request a rebind. executeBindings then takes
 * those bits and updates only the views whose masks they hit: 0x1 for the list, 0x2 for the whole
 * view model, 0x4 for view model field 65 and 0x8 for a full invalidation.
 */
package com.mellenia.mirbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentPayOrderListBindingImpl extends FragmentPayOrderListBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout emptyView;

    public FragmentPayOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array indexed by tag number: slot 0 holds the
        // ConstraintLayout, slot 1 the RecyclerView and slot 2 emptyView. The next constructor's
        // casts rely on that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentPayOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local slots: slot 0 tracks the month list and slot 1 the
        // view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.constraintLayout.setTag(null);
        this.emptyView = (android.widget.LinearLayout) bindings[2];
        this.emptyView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but every mask in executeBindings includes 0x8, so a pass still
                // refreshes every view and also runs the one-time RecyclerView setup.
                mDirtyFlags = 0x8L;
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
        // Any other id returns false, so the caller can tell this layout has no such variable; 141
        // is also the id setViewModel passes to notifyPropertyChanged.
        if (141 == variableId) {
            setViewModel((com.mellenia.mirbox.business.pay.PayOrdeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mellenia.mirbox.business.pay.PayOrdeFragmentViewModel ViewModel) {
        // Registering first makes later property changes of the new view model arrive through
        // onFieldChange with local id 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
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
                return onChangeListMonthList((androidx.databinding.ObservableArrayList<com.mellenia.mirbox.model.GamePayOrderListResponse.GamePayOrdeList>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.mellenia.mirbox.business.pay.PayOrdeFragmentViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeListMonthList(androidx.databinding.ObservableArrayList<com.mellenia.mirbox.model.GamePayOrderListResponse.GamePayOrdeList> MonthList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(com.mellenia.mirbox.business.pay.PayOrdeFragmentViewModel ViewModel, int fieldId) {
        // Id 0 marks every view-model property stale. Ids 65 and 90 set narrower bits, and id 90
        // shares bit 0x1 with the list itself. Example: id 65 sets 0x4, which matches the 0xf
        // masks but not 0xb, so the adapter is reset while emptyView keeps its visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 90) {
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
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mellenia.mirbox.business.pay.PayOrdeFragmentViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.mellenia.mirbox.model.GamePayOrderListResponse.GamePayOrdeList> viewModelOrderItemBinding = null;
        int emptyViewVisibility = 0;
        int monthListSize = 0;
        boolean monthListNotEmpty = false;
        androidx.databinding.ObservableArrayList<com.mellenia.mirbox.model.GamePayOrderListResponse.GamePayOrdeList> viewModelMonthList = null;

        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.orderItemBinding
                    viewModelOrderItemBinding = viewModel.getOrderItemBinding();
                    // read viewModel.monthList
                    viewModelMonthList = viewModel.getMonthList();
                }
                // Runs even when the list is null, so observed slot 0 always follows whichever
                // list the view model currently holds.
                updateRegistration(0, viewModelMonthList);

                if (viewModelMonthList != null) {
                    // read viewModel.monthList.size()
                    monthListSize = viewModelMonthList.size();
                }

                // read (viewModel.monthList.size()) > (0)
                monthListNotEmpty = monthListSize > 0;
            if((dirtyFlags & 0xbL) != 0) {
                if(monthListNotEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read (viewModel.monthList.size()) > (0) ? View.GONE : View.VISIBLE
                emptyViewVisibility = ((monthListNotEmpty) ? (8) : (0));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.emptyView.setVisibility(emptyViewVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full invalidation, so item animations are turned off and a vertical
            // linear layout manager from LayoutManagers is attached once, not on every data
            // change.
            this.recyclerView.setItemAnimator(null);
            com.mellenia.mirbox.common.binding.RecyclerViewBindingAdapter.bindLayoutManager(this.recyclerView, com.mellenia.mirbox.common.binding.LayoutManagers.createLinearFactory(androidx.recyclerview.widget.RecyclerView.VERTICAL, false));
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Passes the item binding and the list, with null for the remaining adapter options;
            // with no view model both are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelOrderItemBinding, viewModelMonthList, null, null, null, null);
        }
    }
    // dirty flags; all bits set until the first binding pass
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
