/*
 * Binds one goods-type row to a GoodsTypeInfo and a GoodsTypeSelectViewModel: the type name fills
 * a text view, and a click on the inner RelativeLayout passes the type code to selectGoodsType.
 * Setters and observer callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits and rewrites the name only when its bits are set.
 */
package com.mellenia.mirbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mellenia.mirbox.business.recharge.GoodsTypeSelectViewModel;
import com.mellenia.mirbox.generated.callback.OnClickListener;
import com.mellenia.mirbox.model.GamePayInfoResponse;

public class ItemGoodstypeChooseBindingImpl extends ItemGoodstypeChooseBinding  implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout mboundView1;
    @NonNull
    public final TextView mboundView2;
    @Nullable
    public final View.OnClickListener mCallback4;

    public ItemGoodstypeChooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 3 bound views. Slots 0 to 2 become the root layout, the
        // clickable RelativeLayout and the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemGoodstypeChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed slots, 0 for the goods-type entry and 1 for the view model, as
        // passed to updateRegistration.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This layout has no checked bit, so 0x4 rather than 0x8 is the full-rebind bit.
                // It lies in both masks tested later (0x5 and 0x4), so it alone refreshes
                // everything.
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

    // 64: id of the goodsTypeInfo variable, 141: id of the view model variable
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (64 == variableId) {
            setGoodsTypeInfo((GamePayInfoResponse.GoodsTypeInfo) variable);
        }
        else if (141 == variableId) {
            setGoodsTypeViewModel((GoodsTypeSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoodsTypeInfo(@Nullable GamePayInfoResponse.GoodsTypeInfo GoodsTypeInfo) {
        // Registering in slot 0 routes this entry's notifications to onFieldChange. Bit 0x1 then
        // makes the next pass reread the type name.
        updateRegistration(0, GoodsTypeInfo);
        this.mGoodsTypeInfo = GoodsTypeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setGoodsTypeViewModel(@Nullable GoodsTypeSelectViewModel GoodsTypeViewModel) {
        // Bit 0x2 lies in neither mask executeBindings tests, so a new view model rewrites no
        // view; only onViewClick reads it.
        updateRegistration(1, GoodsTypeViewModel);
        this.mGoodsTypeViewModel = GoodsTypeViewModel;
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
                return handleGoodsTypeInfoChange((GamePayInfoResponse.GoodsTypeInfo) object, fieldId);
            case 1 :
                return handleGoodsTypeViewModelChange((GoodsTypeSelectViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means all properties
    public final boolean handleGoodsTypeInfoChange(GamePayInfoResponse.GoodsTypeInfo GoodsTypeInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Only a whole-object notification (id 0) counts. A change reported for any single
        // property returns false and leaves the shown name as it is until the entry is set again
        // or fully invalidated.
        return false;
    }
    public final boolean handleGoodsTypeViewModelChange(GoodsTypeSelectViewModel GoodsTypeViewModel, int fieldId) {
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
        // Copying and zeroing under one lock keeps changes that arrive during the pass as bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GamePayInfoResponse.GoodsTypeInfo goodsTypeInfo = mGoodsTypeInfo;
        String goodsTypeInfoGoodsTypeName = null;

        // 0x5 is 0x1 | 0x4. For example, a new entry gives dirty 0x1, and 0x1 & 0x5 = 0x1, so the
        // name is read. Dirty 0x2 alone gives 0, so nothing is read. A null entry leaves the name
        // null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (goodsTypeInfo != null) {
                    // read goodsTypeInfo.goodsTypeName
                    goodsTypeInfoGoodsTypeName = goodsTypeInfo.goodsTypeName;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener goes on the RelativeLayout, not the root, and is attached only on a
            // full rebind.
            this.mboundView1.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, goodsTypeInfoGoodsTypeName);
        }
    }
    @Override
    public final void onViewClick(int sourceId , View callbackArg_0) {
        // goodsTypeInfo
        GamePayInfoResponse.GoodsTypeInfo goodsTypeInfo = mGoodsTypeInfo;
        // goodsTypeViewModel
        GoodsTypeSelectViewModel goodsTypeViewModel = mGoodsTypeViewModel;
        // goodsTypeViewModel != null
        boolean goodsTypeViewModelJavaLangObjectNull = false;
        // goodsTypeInfo != null
        boolean goodsTypeInfoJavaLangObjectNull = false;
        // goodsTypeInfo.goodsTypeCode
        String goodsTypeInfoGoodsTypeCode = null;



        goodsTypeViewModelJavaLangObjectNull = (goodsTypeViewModel) != (null);
        goodsTypeInfoJavaLangObjectNull = (goodsTypeInfo) != (null);
        // selectGoodsType runs only when both the view model and the entry are non-null at click
        // time; sourceId is not consulted.
        if (goodsTypeViewModelJavaLangObjectNull) {
            if (goodsTypeInfoJavaLangObjectNull) {

                goodsTypeInfoGoodsTypeCode = goodsTypeInfo.goodsTypeCode;

                goodsTypeViewModel.selectGoodsType(goodsTypeInfoGoodsTypeCode);
            }
        }
    }
    // dirty flags: 0x1 goodsTypeInfo, 0x2 goodsTypeViewModel, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
