package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellenia.mirbox.R;

/**
 * Binds one order row of a month group: game icon, order subject, amount and pay result. A tap on
 * the row asks the view model for that order's details.
 */
public class ItemPayOrderList2BindingImpl extends ItemPayOrderList2Binding implements com.mellenia.mirbox.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // imageView has an id but no binding expression; it takes the slot after the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemPayOrderList2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, four bound views and imageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemPayOrderList2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 is orderInfo and 1 is payOrderViewModel.
        super(bindingComponent, root, 2
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; the first pass also attaches the row click listener.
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
        boolean variableSet = true;
        // 64 is the row's order, 141 the fragment's view model (ItemBinding.bindExtra).
        if (64 == variableId) {
            setOrderInfo((com.mellenia.mirbox.model.GamePayOrderListResponse.GamePayOrdeList.GamePayOrderInfoResponse) variable);
        }
        else if (141 == variableId) {
            setPayOrderViewModel((com.mellenia.mirbox.business.pay.PayOrdeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderInfo(@Nullable com.mellenia.mirbox.model.GamePayOrderListResponse.GamePayOrdeList.GamePayOrderInfoResponse OrderInfo) {
        updateRegistration(0, OrderInfo);
        this.orderInfo = OrderInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setPayOrderViewModel(@Nullable com.mellenia.mirbox.business.pay.PayOrdeFragmentViewModel PayOrderViewModel) {
        updateRegistration(1, PayOrderViewModel);
        this.payOrderViewModel = PayOrderViewModel;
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
                return onChangeOrderInfo((com.mellenia.mirbox.model.GamePayOrderListResponse.GamePayOrdeList.GamePayOrderInfoResponse) object, fieldId);
            case 1 :
                return onChangePayOrderViewModel((com.mellenia.mirbox.business.pay.PayOrdeFragmentViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeOrderInfo(com.mellenia.mirbox.model.GamePayOrderListResponse.GamePayOrdeList.GamePayOrderInfoResponse OrderInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePayOrderViewModel(com.mellenia.mirbox.business.pay.PayOrdeFragmentViewModel PayOrderViewModel, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mellenia.mirbox.model.GamePayOrderListResponse.GamePayOrdeList.GamePayOrderInfoResponse orderInfo = this.orderInfo;
        java.lang.String orderInfoGameIconUrl = null;
        java.lang.String orderInfoOrderSubject = null;
        java.lang.String orderInfoPayValueText = null;
        java.lang.String orderInfoPayResultDesc = null;

        // 0x5 is orderInfo or a full rebind. The view model is read only on click, so 0x2 alone
        // writes nothing.
        if ((dirtyFlags & 0x5L) != 0) {
            if (orderInfo != null) {
                // read orderInfo.gameIconUrl, orderSubject, payResultDesc
                orderInfoGameIconUrl = orderInfo.gameIconUrl;
                orderInfoOrderSubject = orderInfo.orderSubject;
                orderInfoPayResultDesc = orderInfo.payResultDesc;
                // read @string/money + orderInfo.payValue; no amount leaves the text empty
                if (orderInfo.payValue != null) {
                    orderInfoPayValueText = priceView.getResources().getString(R.string.money) + orderInfo.payValue;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind, since the listener object never changes.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.mellenia.mirbox.common.binding.Adapter.setFrescoUrl(this.iconView, orderInfoGameIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, orderInfoOrderSubject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, orderInfoPayValueText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, orderInfoPayResultDesc);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.mellenia.mirbox.model.GamePayOrderListResponse.GamePayOrdeList.GamePayOrderInfoResponse orderInfo = this.orderInfo;
        com.mellenia.mirbox.business.pay.PayOrdeFragmentViewModel payOrderViewModel = this.payOrderViewModel;

        // A click with either one null is ignored; only the order id is passed on.
        if (orderInfo != null && payOrderViewModel != null) {
            payOrderViewModel.onOrderClick(orderInfo.orderId);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: orderInfo
        0x2L: payOrderViewModel
        0x4L: all bindings
    flag mapping end*/
}
