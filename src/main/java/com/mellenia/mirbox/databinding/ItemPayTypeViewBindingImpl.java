/*
 * Binds a selectable payment-type row from one PayTypeInfo: the icon URL loaded through
 * setFrescoUrl, name and slogan texts, a recommended badge, a checked marker, and an enabled state
 * with matching text colors and background drawable. A tap on the inner RelativeLayout goes
 * through mCallback15 to onViewClick, which passes the type's name to the view model's
 * selectPayType. Property notifications on the PayTypeInfo set one dirty bit per field, and
 * executeBindings updates only the views that depend on the set bits, with bit 0x80 forcing all of
 * them. The view model is read only when a tap happens, so it never drives a view update.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellenia.mirbox.R;

public class ItemPayTypeViewBindingImpl extends ItemPayTypeViewBinding implements com.mellenia.mirbox.generated.callback.OnClickListener.Listener {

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
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.ImageView mboundView6;
    @NonNull
    public final android.widget.ImageView mboundView7;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback15;

    public ItemPayTypeViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Views 2, 3 and 4 go to the base class as iconView, nameText and recommendBadge; indices 0,
     * 1, 5, 6 and 7 stay here as mboundView fields, giving the eight views mapBindings collects.
     */
    public ItemPayTypeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the PayTypeInfo and 1 for the view model.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.recommendBadge.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback15 exists, so the first full pass has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 lies inside every mask in executeBindings, so each view is refreshed
                // and the click listener attached.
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
        // Id 64 carries the PayTypeInfo and 141 the view model; any other id returns false.
        if (64 == variableId) {
            setPayTypeInfo((com.mellenia.mirbox.model.GamePayOrderResponse.PayTypeInfo) variable);
        }
        else if (141 == variableId) {
            setViewModel((com.mellenia.mirbox.business.recharge.PayTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 lies inside all six field masks, so a new info object refreshes every view that
     * depends on it.
     */
    public void setPayTypeInfo(@Nullable com.mellenia.mirbox.model.GamePayOrderResponse.PayTypeInfo PayTypeInfo) {
        updateRegistration(0, PayTypeInfo);
        this.mPayTypeInfo = PayTypeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches no mask in executeBindings, so no view changes; onViewClick picks up the new
     * view model on the next tap.
     */
    public void setViewModel(@Nullable com.mellenia.mirbox.business.recharge.PayTypeViewModel ViewModel) {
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
                return onChangePayTypeInfo((com.mellenia.mirbox.model.GamePayOrderResponse.PayTypeInfo) object, fieldId);
            case 1 :
                return onChangeViewModel((com.mellenia.mirbox.business.recharge.PayTypeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps field notifications to one bit each, as the flag mapping below labels them: 12
     * available, 58 iconUrl, 95 payTypeName, 120 slogan, 17 checked, and field id 0 dirties all
     * through 0x1. Recommended has no entry, so the badge updates only when the whole object is
     * reported changed or replaced.
     */
    public final boolean onChangePayTypeInfo(com.mellenia.mirbox.model.GamePayOrderResponse.PayTypeInfo PayTypeInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 on the view model sets bit 0x2, which requests a rebind pass that changes no
     * views.
     */
    public final boolean onChangeViewModel(com.mellenia.mirbox.business.recharge.PayTypeViewModel ViewModel, int fieldId) {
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
        // Snapshot and clear under the lock, as in the setters, so notifications arriving mid-pass
        // set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String payTypeInfoIconUrl = null;
        android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableMboundView6ContextIntJavaLangObject = null;
        boolean payTypeInfoChecked = false;
        int androidxDatabindingViewDataBindingSafeUnboxPayTypeInfoCheckedInt0 = 0;
        boolean payTypeInfoRecommendedInt1 = false;
        java.lang.String payTypeInfoPayTypeName = null;
        boolean payTypeInfoAvailable = false;
        java.lang.String payTypeInfoSlogan = null;
        int nameTextAndroidColorFont_grey1NameTextAndroidColorFont_gray_cc = 0;
        int payTypeInfoRecommendedInt1ViewVISIBLEViewGONE = 0;
        com.mellenia.mirbox.model.GamePayOrderResponse.PayTypeInfo payTypeInfo = mPayTypeInfo;
        int mboundView5AndroidColorFont_grey1MboundView5AndroidColorFont_gray_cc = 0;

        // 0xfd covers every bit except 0x2, so a view model change alone computes nothing here.
        if ((dirtyFlags & 0xfdL) != 0) {


            // A null info counts as recommended 0; only the exact value 1 shows the badge, any
            // other value hides it with GONE.
            if ((dirtyFlags & 0x81L) != 0) {
                    // read payTypeInfo.recommended == 1
                    payTypeInfoRecommendedInt1 = (((payTypeInfo) != null) ? payTypeInfo.recommended : 0) == 1;
                if((dirtyFlags & 0x81L) != 0) {
                    if(payTypeInfoRecommendedInt1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read (payTypeInfo.recommended == 1) ? View.VISIBLE : View.GONE
                    payTypeInfoRecommendedInt1ViewVISIBLEViewGONE = ((payTypeInfoRecommendedInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Re-read for the object or iconUrl bit; a null info passes null to setFrescoUrl.
            if ((dirtyFlags & 0x89L) != 0) {
                    // read payTypeInfo != null ? payTypeInfo.iconUrl : null
                    payTypeInfoIconUrl = (payTypeInfo) != null ? payTypeInfo.getIconUrl() : null;
            }
            // Exactly 1 enables mboundView1 and picks icon_pay_default plus font_grey1 for both
            // texts; any other value, or a null info, picks ic_unselectable and font_gray_cc.
            // Example: available 0 gives a disabled row with both texts in font_gray_cc.
            if ((dirtyFlags & 0x85L) != 0) {
                    // read payTypeInfo.available == 1
                    payTypeInfoAvailable = (((payTypeInfo) != null) ? payTypeInfo.available : 0) == 1;
                if((dirtyFlags & 0x85L) != 0) {
                    if(payTypeInfoAvailable) {
                            dirtyFlags |= 0x2000L | 0x8000L | 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L | 0x4000L | 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read (payTypeInfo.available == 1) ? @mipmap/icon_pay_default : @mipmap/ic_unselectable
                    androidxAppCompatResourcesGetDrawableMboundView6ContextIntJavaLangObject = ((payTypeInfoAvailable) ? (androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.icon_pay_default)) : (androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.ic_unselectable)));
                    // read (payTypeInfo.available == 1) ? @color/font_grey1 : @color/font_gray_cc
                    mboundView5AndroidColorFont_grey1MboundView5AndroidColorFont_gray_cc = ((payTypeInfoAvailable) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView5, R.color.font_grey1)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView5, R.color.font_gray_cc)));
                    // read (payTypeInfo.available == 1) ? @color/font_grey1 : @color/font_gray_cc
                    nameTextAndroidColorFont_grey1NameTextAndroidColorFont_gray_cc = ((payTypeInfoAvailable) ? (androidx.databinding.ViewDataBinding.getColorFromResource(nameText, R.color.font_grey1)) : (androidx.databinding.ViewDataBinding.getColorFromResource(nameText, R.color.font_gray_cc)));
            }
            // Re-read for the object or payTypeName bit; it feeds nameText.
            if ((dirtyFlags & 0x91L) != 0) {
                    // read payTypeInfo != null ? payTypeInfo.payTypeName : null
                    payTypeInfoPayTypeName = (payTypeInfo) != null ? payTypeInfo.getPayTypeName() : null;
            }
            // A false or null checked state gives INVISIBLE, which hides the marker but keeps its
            // space, unlike the badge's GONE.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read payTypeInfo != null ? payTypeInfo.checked : false
                    payTypeInfoChecked = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf((payTypeInfo) != null ? payTypeInfo.isChecked() : false));
                if((dirtyFlags & 0xc1L) != 0) {
                    if(payTypeInfoChecked) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read payTypeInfo.checked ? View.VISIBLE : View.INVISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxPayTypeInfoCheckedInt0 = ((payTypeInfoChecked) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Re-read for the object or slogan bit; it feeds mboundView5.
            if ((dirtyFlags & 0xa1L) != 0) {
                    // read payTypeInfo != null ? payTypeInfo.slogan : null
                    payTypeInfoSlogan = (payTypeInfo) != null ? payTypeInfo.getSlogan() : null;
            }
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.recommendBadge.setVisibility(payTypeInfoRecommendedInt1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            com.mellenia.mirbox.common.binding.Adapter.setFrescoUrl(this.iconView, payTypeInfoIconUrl);
        }
        // The slogan view and the name share the available-dependent color; mboundView6 receives
        // the drawable as its background.
        if ((dirtyFlags & 0x85L) != 0) {

            this.mboundView1.setEnabled(payTypeInfoAvailable);
            this.mboundView5.setTextColor(mboundView5AndroidColorFont_grey1MboundView5AndroidColorFont_gray_cc);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidxAppCompatResourcesGetDrawableMboundView6ContextIntJavaLangObject);
            this.nameText.setTextColor(nameTextAndroidColorFont_grey1NameTextAndroidColorFont_gray_cc);
        }
        // Attached only on full invalidation; other passes keep the listener already set.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, payTypeInfoSlogan);
        }
        // mboundView7 is the checked marker.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPayTypeInfoCheckedInt0);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, payTypeInfoPayTypeName);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // payTypeInfo
        com.mellenia.mirbox.model.GamePayOrderResponse.PayTypeInfo payTypeInfo = mPayTypeInfo;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.mellenia.mirbox.business.recharge.PayTypeViewModel viewModel = mViewModel;
        // payTypeInfo != null
        boolean payTypeInfoJavaLangObjectNull = false;



        // The check and the call use the same local copies, so a tap does nothing unless both the
        // info and the view model are set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        payTypeInfoJavaLangObjectNull = (payTypeInfo) != (null);
        if ((payTypeInfoJavaLangObjectNull) && (viewModelJavaLangObjectNull)) {



            // The view model receives only the pay type name, read at tap time.
            viewModel.selectPayType(payTypeInfo.getPayTypeName());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: payTypeInfo
        0x2L: viewModel
        0x4L: payTypeInfo.available
        0x8L: payTypeInfo.iconUrl
        0x10L: payTypeInfo.payTypeName
        0x20L: payTypeInfo.slogan
        0x40L: payTypeInfo.checked
        0x80L: all bindings
        higher bits: branches taken by the conditional expressions
    flag mapping end*/
}
