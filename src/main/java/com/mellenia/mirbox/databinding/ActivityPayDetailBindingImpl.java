/*
 * Binds the pay detail layout to a PayDetailViewModel. The constructor maps the inflated views
 * into a 20-slot array, wires click listeners and marks everything dirty. Setting or changing the
 * model sets bits in mDirtyFlags and requests a rebind. executeBindings later snapshots those bits
 * and updates only the texts, visibilities and title-bar listeners that depend on them. Clicks
 * come back through onViewClick or onClick2 by source id and go to whichever model is current at
 * click time. Flag updates and the snapshot all synchronize on the binding, so they do not
 * interleave.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.business.pay.PayDetailViewModel;

/**
 * Implements both listener interfaces so that each stored callback object can call back into this
 * binding with its own source id.
 */
public class ActivityPayDetailBindingImpl extends ActivityPayDetailBinding implements com.mellenia.mirbox.generated.callback.OnClickListener.Listener, com.mellenia.mirbox.generated.callback.OnClickCallback.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views looked up by resource id go to fixed slots of the bindings array; for example,
        // R.id.ll_pay lands at slot 16, which the constructor then passes up as llPay. Slots 0 to
        // 15 are filled from the layout's other views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_pay, 16);
        sViewsWithIds.put(R.id.ll_pay_success, 17);
        sViewsWithIds.put(R.id.ivPayStatus, 18);
        sViewsWithIds.put(R.id.tvPayStatus, 19);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final com.mellenia.mirbox.common.widget.appbar.NoFastClickTextView mboundView11;
    @NonNull
    public final android.widget.LinearLayout llStatusSection;
    @NonNull
    public final android.widget.TextView tvGameAccountDesc;
    @NonNull
    public final android.widget.TextView tvAreaName;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.widget.LinearLayout llRoleSection;
    @NonNull
    public final android.widget.TextView tvRoleName;
    @NonNull
    public final android.widget.TextView tvOrderSubject;
    /**
     * Click listeners are created once in the constructor, each with the source id that
     * onViewClick or onClick2 switches on: mCallback10 is 1, mCallback8 is 2, mCallback9 is 3,
     * mCallback14 is 4, mCallback13 is 5 and mCallback12 is 6.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final com.mellenia.mirbox.common.binding.OnClickCallback mCallback9;
    /**
     * A single reused adapter from the model's close method to the title bar's OnClickCallback; it
     * is created lazily in executeBindings and re-pointed at the current model on each pass.
     */
    public OnClickCallbackImpl mViewModelClickedAndroidViewViewOnClickListenerAndroidDatabindingInverseBindingListener;

    public ActivityPayDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 is the size of the bindings array, one slot per mapped view, numbered 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityPayDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: slot 0 for the pay type info and slot 1
        // for the view model, matching the cases of onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (com.mellenia.mirbox.ui.common.widget.TitleBar) bindings[1]
            , (com.mellenia.mirbox.ui.common.widget.TitleBar) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.mellenia.mirbox.common.widget.appbar.NoFastClickTextView) bindings[9]
            );
        // Clearing each mapped view's tag removes the layout tag it carried; setRootTag then ties
        // the root view to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[10];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.mellenia.mirbox.common.widget.appbar.NoFastClickTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.llStatusSection = (android.widget.LinearLayout) bindings[2];
        this.llStatusSection.setTag(null);
        this.tvGameAccountDesc = (android.widget.TextView) bindings[3];
        this.tvGameAccountDesc.setTag(null);
        this.tvAreaName = (android.widget.TextView) bindings[4];
        this.tvAreaName.setTag(null);
        this.dividerView = (android.view.View) bindings[5];
        this.dividerView.setTag(null);
        this.llRoleSection = (android.widget.LinearLayout) bindings[6];
        this.llRoleSection.setTag(null);
        this.tvRoleName = (android.widget.TextView) bindings[7];
        this.tvRoleName.setTag(null);
        this.tvOrderSubject = (android.widget.TextView) bindings[8];
        this.tvOrderSubject.setTag(null);
        this.titleBar.setTag(null);
        this.titleBarAction.setTag(null);
        this.tvLeftAction.setTag(null);
        this.tvPayTimeLabel.setTag(null);
        this.tvPayStatusLabel.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 6);
        mCallback8 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 5);
        mCallback9 = new com.mellenia.mirbox.generated.callback.OnClickCallback(this, 3);
        // Sets the full-invalidation bit so that the first executeBindings installs the fixed
        // listeners and reads the model once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x8 is part of every mask
                // executeBindings tests (0xe, 0xa and 0x8), so this one bit refreshes all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a layout variable by its numeric id; an unknown id returns false, telling the
        // caller that this layout does not declare that variable.
        if (93 == variableId) {
            setPayTypeInfo((com.mellenia.mirbox.model.GamePayOrderResponse.PayTypeInfo) variable);
        }
        else if (141 == variableId) {
            setViewModel((PayDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPayTypeInfo(@Nullable com.mellenia.mirbox.model.GamePayOrderResponse.PayTypeInfo PayTypeInfo) {
    }
    @Override
    public void setViewModel(@Nullable PayDetailViewModel ViewModel) {
        // Registers the model at local field 1 so its property-change events arrive in
        // onFieldChange; replacing the model moves that registration to the new object.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in both the 0xe text mask and the 0xa visibility mask, so a new model
            // refreshes the texts, the visibilities and the title-bar close listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration; fieldId is the id of
        // the changed property, where 0 means every property of that object.
        switch (localFieldId) {
            case 0 :
                return onPayTypeInfoChanged((com.mellenia.mirbox.model.GamePayOrderResponse.PayTypeInfo) object, fieldId);
            case 1 :
                return onViewModelChanged((PayDetailViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onPayTypeInfoChanged(com.mellenia.mirbox.model.GamePayOrderResponse.PayTypeInfo PayTypeInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelChanged(PayDetailViewModel ViewModel, int fieldId) {
        // A whole-object change sets 0x2, while property 89 sets only 0x4. Because 0x4 is in the
        // 0xe mask but not in 0xa, it refreshes the five texts without touching visibilities or
        // the title-bar listener.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 89) {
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
        // Snapshots and clears the flags under the lock, so changes arriving during this pass set
        // fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Number viewModelOrderResponsePayValue = null;
        java.lang.String viewModelOrderResponsePayValue1 = null;
        java.lang.String viewModelOrderResponseGameAccountDesc = null;
        java.lang.String viewModelOrderResponseOrderSubject = null;
        java.lang.String viewModelOrderResponseRoleName = null;
        java.lang.String viewModelOrderResponseAreaName = null;
        com.mellenia.mirbox.model.GamePayOrderResponse viewModelOrderResponse = null;
        PayDetailViewModel viewModel = mViewModel;
        int viewModelExtraFlag = 0;
        int viewModelAccountMode = 0;
        boolean viewModelAccountModeEqual0 = false;
        boolean viewModelExtraFlagEqual1Int0 = false;
        int viewModelExtraFlagViewGoneViewVisible = 0;
        com.mellenia.mirbox.common.binding.OnClickCallback viewModelClickedAndroidViewViewOnClickListenerCom = null;
        int viewModelAccountModeViewGoneViewVisible = 0;

        // Every text depends on the order response, and each read falls through on null, so a null
        // model or response leaves every text null. For example, a payValue of 12.5 held as a
        // Double becomes "12.5" for mboundView1.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.orderResponse
                    viewModelOrderResponse = viewModel.getOrderResponse();
                }

                if (viewModelOrderResponse != null) {
                    // read viewModel.orderResponse.payValue
                    viewModelOrderResponsePayValue = viewModelOrderResponse.payValue;
                    // read viewModel.orderResponse.gameAccountDesc
                    viewModelOrderResponseGameAccountDesc = viewModelOrderResponse.gameAccountDesc;
                    // read viewModel.orderResponse.orderSubject
                    viewModelOrderResponseOrderSubject = viewModelOrderResponse.orderSubject;
                    // read viewModel.orderResponse.roleName
                    viewModelOrderResponseRoleName = viewModelOrderResponse.roleName;
                    // read viewModel.orderResponse.areaName
                    viewModelOrderResponseAreaName = viewModelOrderResponse.areaName;
                }

                if (viewModelOrderResponsePayValue != null) {
                    // read viewModel.orderResponse.payValue.toString()
                    viewModelOrderResponsePayValue1 = viewModelOrderResponsePayValue.toString();
                }
        }
        // Visibility and the close callback are recomputed only for a new model or a full
        // invalidation. With no model, extraFlag and accountMode keep their default of 0.
        if ((dirtyFlags & 0xaL) != 0) {

                if (viewModel != null) {
                    // read viewModel.extraFlag
                    viewModelExtraFlag = viewModel.extraFlag;
                    // read viewModel.accountMode
                    viewModelAccountMode = viewModel.accountMode;
                    // read viewModel::onClicked
                    viewModelClickedAndroidViewViewOnClickListenerCom = (((mViewModelClickedAndroidViewViewOnClickListenerAndroidDatabindingInverseBindingListener == null) ? (mViewModelClickedAndroidViewViewOnClickListenerAndroidDatabindingInverseBindingListener = new OnClickCallbackImpl()) : mViewModelClickedAndroidViewViewOnClickListenerAndroidDatabindingInverseBindingListener).setValue(viewModel));
                }

                // read (viewModel.extraFlag) == (1)
                viewModelExtraFlagEqual1Int0 = (viewModelExtraFlag) == (1);
                // read (viewModel.accountMode) == (0)
                viewModelAccountModeEqual0 = (viewModelAccountMode) == (0);
            // These branch bits go only into the local snapshot, so they do not carry into the
            // next pass.
            if((dirtyFlags & 0xaL) != 0) {
                if(viewModelExtraFlagEqual1Int0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(viewModelAccountModeEqual0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read viewModel.extraFlag == 1 ? View.GONE : View.VISIBLE
                viewModelExtraFlagViewGoneViewVisible = ((viewModelExtraFlagEqual1Int0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.accountMode == 0 ? View.GONE : View.VISIBLE
                viewModelAccountModeViewGoneViewVisible = ((viewModelAccountModeEqual0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // For example, extraFlag 1 with accountMode 2 hides dividerView and llRoleSection and
        // shows llStatusSection. A null model, where both values are 0, shows the divider and role
        // section and hides the status section.
        if ((dirtyFlags & 0xaL) != 0) {

            this.llStatusSection.setVisibility(viewModelAccountModeViewGoneViewVisible);
            this.dividerView.setVisibility(viewModelExtraFlagViewGoneViewVisible);
            this.llRoleSection.setVisibility(viewModelExtraFlagViewGoneViewVisible);
            // setValue returns null when the model is null, so in that case the title bar receives
            // no callback.
            com.mellenia.mirbox.common.binding.titlebar.TitleBarBingdingAdapter.bindLeftButtonClickListener(this.titleBar, viewModelClickedAndroidViewViewOnClickListenerCom);
        }
        // The fixed listeners never change, so they are installed only on full invalidation, which
        // the constructor triggers.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView11.setOnClickListener(mCallback8);
            com.mellenia.mirbox.common.binding.titlebar.TitleBarBingdingAdapter.bindLeftButtonClickListener(this.titleBarAction, mCallback9);
            this.tvLeftAction.setOnClickListener(mCallback12);
            this.tvPayTimeLabel.setOnClickListener(mCallback14);
            this.tvPayStatusLabel.setOnClickListener(mCallback13);
            this.tvConfirm.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelOrderResponsePayValue1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameAccountDesc, viewModelOrderResponseGameAccountDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAreaName, viewModelOrderResponseAreaName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoleName, viewModelOrderResponseRoleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderSubject, viewModelOrderResponseOrderSubject);
        }
    }
    // click listeners, dispatched by source id
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor: 1 is tvConfirm, 2 is mboundView11, 4 is
        // tvPayTimeLabel, 5 is tvPayStatusLabel and 6 is tvLeftAction. Id 3 belongs to the
        // title-bar callback, which arrives through onClick2 instead.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                PayDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onConfirm();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PayDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openPaySelect();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                PayDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openOrderDetail();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                PayDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.markFailedAndExit();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                PayDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onFinish();
                }
                break;
            }
        }
    }
    /**
     * Only mCallback9, with source id 3 on titleBarAction, reaches this method; it finishes
     * through the current model and does nothing when no model is set.
     */
    @Override
    public final void onClick2(int sourceId) {
        // localize variables for thread safety
        PayDetailViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // viewModel.onFinish()
            viewModel.onFinish();
        }
    }
    /**
     * Adapts a model's close method to the OnClickCallback interface that TitleBarBingdingAdapter
     * takes.
     */
    public static class OnClickCallbackImpl implements com.mellenia.mirbox.common.binding.OnClickCallback{
        public PayDetailViewModel value;
        public OnClickCallbackImpl setValue(PayDetailViewModel value) {
            this.value = value;
            // Returning null for a null model lets callers bind no listener at all. Because the
            // instance is shared, the last setValue call decides which model a click closes.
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
