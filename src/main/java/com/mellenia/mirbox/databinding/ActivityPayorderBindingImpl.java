/*
 * Binds the pay order layout to a PayOrderViewModel and a PayOrderListPagerAdapter, using one
 * dirty bit per dependency so that each model property change refreshes only the views that read
 * it. Changes to the model and to its fragment list reach onFieldChange through registrations at
 * local fields 0 and 1, and each sets a bit in mDirtyFlags. executeBindings snapshots the bits,
 * reads only the values it needs and updates the indicator, title bar, tab texts and pager. The
 * two tab texts also carry fixed click listeners that call back into the model.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.business.pay.PayOrderViewModel;

public class ActivityPayorderBindingImpl extends ActivityPayorderBinding implements com.mellenia.mirbox.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by resource id fill slots 6 and 7 of the 8-slot bindings array; slots 0 to 5
        // come from the layout's other views.
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.appBarLayout, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * These are fixed listeners: mCallback1 carries source id 1 for tvTabLeft, and mCallback2
     * carries id 2 for tvTabRight.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * A shared adapter from the model's close method to the title-bar callback; it is created on
     * first need and re-pointed at the model on each pass.
     */
    public OnClickCallbackImpl mViewModelOnClickedImpl;

    public ActivityPayorderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityPayorderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields: slot 0 observes the view model and slot 1 observes
        // the fragment list it exposes.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (com.mellenia.mirbox.common.widget.SmartRefreshLayout) bindings[6]
            , (com.mellenia.mirbox.ui.common.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.mellenia.mirbox.common.widget.EventViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The indicator keeps the string tag "tabLayout" instead of having its tag cleared like
        // the other views.
        this.magicIndicator.setTag("tabLayout");
        this.titleBar.setTag(null);
        this.tvTabLeft.setTag(null);
        this.tvTabRight.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so this bit alone refreshes all
                // bindings and installs the tab listeners.
                mDirtyFlags = 0x80L;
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
        // Routes a variable by numeric id; an unknown id returns false.
        if (140 == variableId) {
            setOrderInfo((com.mellenia.mirbox.model.GamePayOrderListResponse.GamePayOrderInfoResponse) variable);
        }
        else if (86 == variableId) {
            setPagerAdapter((com.mellenia.mirbox.mir.mirpay.PayOrderListPagerAdapter) variable);
        }
        else if (141 == variableId) {
            setViewModel((PayOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderInfo(@Nullable com.mellenia.mirbox.model.GamePayOrderListResponse.GamePayOrderInfoResponse OrderInfo) {
    }
    @Override
    public void setPagerAdapter(@Nullable com.mellenia.mirbox.mir.mirpay.PayOrderListPagerAdapter PagerAdapter) {
        // The adapter is stored but not observed. Its bit 0x8 appears only in the 0xfb guard and
        // the 0x8b pager mask, so a new adapter re-runs only the pager binding.
        this.mPagerAdapter = PagerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PayOrderViewModel ViewModel) {
        // Registering at local field 0 routes the model's property events to onViewModelChanged. A
        // new model sets 0x1, which every conditional read includes, so all model-driven views
        // refresh.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((PayOrderViewModel) object, fieldId);
            case 1 :
                return setFragments((androidx.databinding.ObservableArrayList<androidx.fragment.app.Fragment>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(PayOrderViewModel ViewModel, int fieldId) {
        // Each property id maps to one bit: 88 to 0x10 (title indicator), 15 to 0x20 (tvTabLeft
        // text), 16 to 0x40 (tvTabRight text) and 91 to 0x2 (fragment list). fieldId 0 sets 0x1
        // and refreshes everything the model drives.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean setFragments(androidx.databinding.ObservableArrayList<androidx.fragment.app.Fragment> object, int fieldId) {
        // A list change reported with fieldId 0 sets 0x2, the same bit as a change to the
        // fragments property, so the pager rebinds with the list's current contents.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes made during this pass schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<androidx.fragment.app.Fragment> viewModelFragments = null;
        java.lang.String viewModelSelectedLabel = null;
        java.lang.String viewModelDateTitle = null;
        com.mellenia.mirbox.mir.mirpay.PayOrderListPagerAdapter pagerAdapter = mPagerAdapter;
        PayOrderViewModel viewModel = mViewModel;
        com.mellenia.mirbox.ui.common.indicator.ViewPageTitleIndicator viewModelTitleIndicator = null;
        com.mellenia.mirbox.common.binding.OnClickCallback viewModelOnClickedCallback = null;

        // 0xfb covers every bit this class sets, and each read below is gated by its own narrower
        // mask. For example, property 16 alone yields 0x40, so only selectedLabel is read and only
        // tvTabRight's text is reset.
        if ((dirtyFlags & 0xfbL) != 0) {

                if ((dirtyFlags & 0xc1L) != 0 && viewModel != null) {
                    // read viewModel.selectedLabel
                    viewModelSelectedLabel = viewModel.getSelectedLabel();
                }
                if ((dirtyFlags & 0xa1L) != 0 && viewModel != null) {
                    // read viewModel.dateTitle
                    viewModelDateTitle = viewModel.getDateTitle();
                }
                if ((dirtyFlags & 0x81L) != 0 && viewModel != null) {
                    // read viewModel::onClicked
                    viewModelOnClickedCallback = (((mViewModelOnClickedImpl == null) ? (mViewModelOnClickedImpl = new OnClickCallbackImpl()) : mViewModelOnClickedImpl).setValue(viewModel));
                }
                if ((dirtyFlags & 0x91L) != 0 && viewModel != null) {
                    // read viewModel.titleIndicator
                    viewModelTitleIndicator = viewModel.getTitleIndicator();
                }
                // The list is re-registered at local field 1 on each pass that touches it, so a
                // replacement list becomes observed and a null model drops the observation.
                if ((dirtyFlags & 0x8bL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.fragments
                        viewModelFragments = viewModel.getFragments();
                    }
                    updateRegistration(1, viewModelFragments);
                }
        }
        if ((dirtyFlags & 0x91L) != 0) {

            com.mellenia.mirbox.common.binding.BindingAdapter.setIndicatorAdapter(this.magicIndicator, viewModelTitleIndicator);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            com.mellenia.mirbox.common.binding.titlebar.TitleBarBingdingAdapter.bindLeftButtonClickListener(this.titleBar, viewModelOnClickedCallback);
        }
        // The tab listeners never change and are set only on full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {

            this.tvTabLeft.setOnClickListener(mCallback1);
            this.tvTabRight.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTabLeft, viewModelDateTitle);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTabRight, viewModelSelectedLabel);
        }
        // Runs when the model, its fragment list or the adapter changes, and passes the current
        // adapter and list together; either may be null.
        if ((dirtyFlags & 0x8bL) != 0) {

            com.mellenia.mirbox.common.binding.viewpager.ViewPagerBindingAdapter.bindPagerFragments(this.viewPager, pagerAdapter, viewModelFragments);
        }
    }
    // click listeners, dispatched by source id
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 (tvTabLeft) asks the model to check the order time, and id 2 (tvTabRight)
        // asks it to select a type; with a null model the click is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                PayOrderViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onCheckOrderTime();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PayOrderViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSelectType();
                }
                break;
            }
        }
    }
    public static class OnClickCallbackImpl implements com.mellenia.mirbox.common.binding.OnClickCallback{
        public PayOrderViewModel value;
        public OnClickCallbackImpl setValue(PayOrderViewModel value) {
            this.value = value;
            // Returns null for a null model so that the title bar gets no callback; the single
            // instance always targets the last model passed.
            return value == null ? null : this;
        }
        @Override
        public void onClicked() {
            this.value.close();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
