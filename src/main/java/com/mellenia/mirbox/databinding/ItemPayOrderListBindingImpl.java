/*
 * Binds one row of a pay-order list: a LinearLayout root, two TextViews filled from the order's
 * month string, and a RecyclerView whose adapter is built from the order's orderList and the view
 * model's item binding. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind; executeBindings later snapshots and clears those bits and updates only the views whose
 * inputs changed. Three observable slots are tracked: slot 0 holds the order, slot 1 the view
 * model and slot 2 the order's list, so a notification from any of them reaches onFieldChange and
 * marks the row dirty again.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellenia.mirbox.R;

public class ItemPayOrderListBindingImpl extends ItemPayOrderListBinding {

    /**
     * Both tables are null here, so mapBindings fills the view array from the bound views alone,
     * with no included layouts and no extra id lookups.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView3;

    /**
     * Collects the four bound views from root into an array indexed 0 to 3 and hands it to the
     * main constructor; the count must cover the highest index read there.
     */
    public ItemPayOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemPayOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves three observable slots, matching the registration indices 0, 1 and 2 used by
        // the setters and executeBindings.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been captured into its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starts with only the all-bindings bit set, so the first pass also installs the item
        // animator and layout manager, which later passes skip.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x10 alone matches every mask in executeBindings
                // (0x1f, 0x11 and 0x10), so every view is refreshed.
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
        if (64 == variableId) {
            setOrder((com.mellenia.mirbox.model.GamePayOrderListResponse.GamePayOrdeList) variable);
        }
        else if (141 == variableId) {
            setViewModel((com.mellenia.mirbox.business.pay.PayOrdeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the slot-0 listener from the previous order to the new one, stores it, sets bit 0x1
     * and schedules a rebind; a null order leaves the month texts and the list null.
     */
    public void setOrder(@Nullable com.mellenia.mirbox.model.GamePayOrderListResponse.GamePayOrdeList Order) {
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Uses slot 1 and bit 0x2; bit 0x2 falls only inside the 0x1f mask, so a view model change
     * alone only re-applies the RecyclerView adapter.
     */
    public void setViewModel(@Nullable com.mellenia.mirbox.business.pay.PayOrdeFragmentViewModel ViewModel) {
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
        // Dispatches a notification by the slot that registered its source object; any other slot
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeOrder((com.mellenia.mirbox.model.GamePayOrderListResponse.GamePayOrdeList) object, fieldId);
            case 1 :
                return onChangeViewModel((com.mellenia.mirbox.business.pay.PayOrdeFragmentViewModel) object, fieldId);
            case 2 :
                return onChangeOrderOrderList((androidx.databinding.ObservableArrayList<com.mellenia.mirbox.model.GamePayOrderListResponse.GamePayOrdeList.GamePayOrderInfoResponse>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeOrder(com.mellenia.mirbox.model.GamePayOrderListResponse.GamePayOrdeList Order, int fieldId) {
        // Only field id 0 dirties the order; notifications for any other field id return false and
        // change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(com.mellenia.mirbox.business.pay.PayOrdeFragmentViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOrderOrderList(androidx.databinding.ObservableArrayList<com.mellenia.mirbox.model.GamePayOrderListResponse.GamePayOrdeList.GamePayOrderInfoResponse> OrderOrderList, int fieldId) {
        // A field id 0 notification from the observed list sets bit 0x4, which re-runs setAdapter
        // with the same list reference.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the same lock the setters use, so a change that arrives while
        // views are updating sets a new bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mellenia.mirbox.model.GamePayOrderListResponse.GamePayOrdeList order = mOrder;
        java.lang.String orderGetMonthGetResourcesGetStringOrderMonthAndJavaLangStringGetResourcesGetStringYearJavaLangString = null;
        com.mellenia.mirbox.business.pay.PayOrdeFragmentViewModel viewModel = mViewModel;
        java.lang.String[] orderGetMonthSplitJavaLangStringDelim = null;
        java.lang.String orderMonth = null;
        androidx.databinding.ObservableArrayList orderOrderList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelOrderInfoItemBinding = null;
        java.lang.String orderGetMonth = null;
        java.lang.String orderGetMonthSplit0 = null;
        java.lang.String orderGetMonthGetResourcesGetStringOrderMonthJavaLangString = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Month texts are recomputed only when the order itself changed or on a full
            // invalidation.
            if ((dirtyFlags & 0x11L) != 0) {

                    // read order.month
                    orderGetMonth = (order) != null ? order.month : null;


                    // A null order or null month leaves the split array, orderMonth and the first
                    // part null.
                    if((orderGetMonth) != null) {
                        // read order.month.split("-")
                        orderGetMonthSplitJavaLangStringDelim = orderGetMonth.split("-");
                    }
                    // getFromArray yields null for a missing index, so a month without '-' leaves
                    // orderMonth null. Example: month "ab-cd" splits into ["ab", "cd"], so
                    // orderMonth is "cd" and the second text is the month string resource, then
                    // "ab", then the year string resource.
                    if((orderGetMonthSplitJavaLangStringDelim) != null) {
                        // read order.month.split("-")[1]
                        orderMonth = androidx.databinding.ViewDataBinding.getFromArray(orderGetMonthSplitJavaLangStringDelim, 1);
                        // read order.month.split("-")[0]
                        orderGetMonthSplit0 = androidx.databinding.ViewDataBinding.getFromArray(orderGetMonthSplitJavaLangStringDelim, 0);
                    }
                    // read @string/month + order.month.split("-")[0]
                    orderGetMonthGetResourcesGetStringOrderMonthJavaLangString = mboundView2.getResources().getString(R.string.month) + orderGetMonthSplit0;


                    // read (@string/month + order.month.split("-")[0]) + @string/year
                    orderGetMonthGetResourcesGetStringOrderMonthAndJavaLangStringGetResourcesGetStringYearJavaLangString = orderGetMonthGetResourcesGetStringOrderMonthJavaLangString + mboundView2.getResources().getString(R.string.year);
            }
            // read order.orderList
            orderOrderList = (order) != null ? order.orderList : null;
            // Re-registers slot 2 on every pass with the current list or null, so list
            // notifications follow whichever orderList the order holds now.
            updateRegistration(2, orderOrderList);
            // read viewModel.orderInfoItemBinding
            viewModelOrderInfoItemBinding = (viewModel) != null ? viewModel.getOrderInfoItemBinding() : null;
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // mboundView1 shows the second '-' part of the month; mboundView2 shows the label
            // assembled from the resources and the first part.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, orderMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderGetMonthGetResourcesGetStringOrderMonthAndJavaLangStringGetResourcesGetStringYearJavaLangString);
        }
        // Runs only after invalidateAll: clears the item animator and installs the layout manager
        // from createLinearFactory(1, false), once per full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView3.setItemAnimator(null);
            com.mellenia.mirbox.common.binding.RecyclerViewBindingAdapter.bindLayoutManager(this.mboundView3, com.mellenia.mirbox.common.binding.LayoutManagers.createLinearFactory(1, false));
        }
        // Any dirty bit re-applies the adapter with the current item binding and list, so both a
        // new list and a new item binding take effect.
        if ((dirtyFlags & 0x1fL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModelOrderInfoItemBinding, orderOrderList, null, null, null, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: order
        0x2L: viewModel
        0x4L: order.orderList
        0x8L: viewModel.orderInfoItemBinding
        0x10L: all bindings
    flag mapping end*/
}
