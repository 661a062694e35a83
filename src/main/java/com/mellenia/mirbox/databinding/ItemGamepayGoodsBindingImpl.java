/*
 * Binds one goods row of the pay screen to a goods object and a GamePayViewModel: price and name
 * fill two text views, and the row background switches between a selected and a plain drawable by
 * the goods' checked flag. Setters and observer callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits and updates just the views whose
 * bits are set. A row click reads both variables at that moment and passes the goods code to
 * selectGoods.
 */
package com.mellenia.mirbox.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.business.pay.GamePayViewModel;
import com.mellenia.mirbox.generated.callback.OnClickListener;
import com.mellenia.mirbox.model.GamePayInfoResponse;

public class ItemGamepayGoodsBindingImpl extends ItemGamepayGoodsBinding  implements OnClickListener.Listener {

    /**
     * Both are null: the layout has no included layouts and no id-only views, so every view comes
     * from the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @Nullable
    public final View.OnClickListener mCallback2;

    public ItemGamepayGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 3 bound views, and the other constructor casts slots 0 to 2 to
        // the root layout and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemGamepayGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed slots, 0 for the goods object and 1 for the view model, matching
        // the ids later passed to updateRegistration.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        mCallback2 = new OnClickListener(this, 1);
        // The full invalidation here lets the first pass attach the click listener and fill every
        // view before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing it also replaces the all-ones starting value.
                // 0x8 is in every mask executeBindings tests (0xd, 0x9, 0x8), so it alone
                // refreshes all views.
                mDirtyFlags = 8L;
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

    // 64: id of the goods variable, 141: id of the viewModel variable
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (64 == variableId) {
            setGoods((GamePayInfoResponse.GoodsTypeInfo.Goods) variable);
        }
        else if (141 == variableId) {
            setViewModel((GamePayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoods(@Nullable GamePayInfoResponse.GoodsTypeInfo.Goods Goods) {
        // Registering in slot 0 routes this object's later property notifications to onFieldChange
        // with localFieldId 0. Bit 0x1 then makes the next pass redo the background, price and
        // name.
        updateRegistration(0, Goods);
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setViewModel(@Nullable GamePayViewModel ViewModel) {
        // Bit 0x2 is in none of the masks executeBindings tests, so a new view model redraws
        // nothing; it only changes which object onViewClick calls.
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
                return handleGoodsChange((GamePayInfoResponse.GoodsTypeInfo.Goods) object, fieldId);
            case 1 :
                return handleViewModelChange((GamePayViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means all properties, 17 the checked property
    public final boolean handleGoodsChange(GamePayInfoResponse.GoodsTypeInfo.Goods Goods, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean handleViewModelChange(GamePayViewModel ViewModel, int fieldId) {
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
        // Copying and zeroing under one lock means a change that arrives mid-pass sets fresh bits
        // for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GamePayInfoResponse.GoodsTypeInfo.Goods goods = mGoods;
        boolean goodsChecked = false;
        boolean safeUnboxGoodsChecked = false;
        Drawable viewBindingAdaptersGetBackgroundGamepayGoodsLayoutAndroidDrawableShapeGamepayGoodsSelectBgMboundView0AndroidDrawableShapeGamepayGoodsBg = null;
        String goodsGoodsPrice = null;
        String goodsGoodsName = null;

        // 0xd is 0x1 | 0x4 | 0x8. For example, a checked-only pass has dirty 0x4, and 0x4 & 0xd =
        // 0x4, so the flag is read again. With null goods, checked stays false and the plain
        // background is used.
        if ((dirtyFlags & 0xdL) != 0) {



                if (goods != null) {
                    // read goods.checked
                    goodsChecked = goods.isChecked();
                }
                safeUnboxGoodsChecked = safeUnbox(goodsChecked);
            if((dirtyFlags & 0xdL) != 0) {
                if(safeUnboxGoodsChecked) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read goods.checked ? @drawable/shape_gamepay_goods_select_bg : @drawable/shape_gamepay_goods_bg
                viewBindingAdaptersGetBackgroundGamepayGoodsLayoutAndroidDrawableShapeGamepayGoodsSelectBgMboundView0AndroidDrawableShapeGamepayGoodsBg = safeUnboxGoodsChecked ? getDrawableFromResource(mboundView0, R.drawable.shape_gamepay_goods_select_bg) : getDrawableFromResource(mboundView0, R.drawable.shape_gamepay_goods_bg);
            // 0x9 is 0x1 | 0x8, so a checked-only pass skips the texts. With null goods both texts
            // are set to null.
            if((dirtyFlags & 0x9L) != 0) {



                    if (goods != null) {
                        // read goods.goodsPrice
                        goodsGoodsPrice = goods.goodsPrice;
                        // read goods.goodsName
                        goodsGoodsName = goods.goodsName;
                    }
            }
        }
        // The listener built in the constructor is attached only on a full rebind, not on variable
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, viewBindingAdaptersGetBackgroundGamepayGoodsLayoutAndroidDrawableShapeGamepayGoodsSelectBgMboundView0AndroidDrawableShapeGamepayGoodsBg);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, goodsGoodsPrice);
            TextViewBindingAdapter.setText(this.mboundView2, goodsGoodsName);
        }
    }
    @Override
    public final void onViewClick(int sourceId , View callbackArg_0) {
        // goods
        GamePayInfoResponse.GoodsTypeInfo.Goods goods = mGoods;
        // viewModel
        GamePayViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // goods != null
        boolean goodsJavaLangObjectNull = false;
        // goods.goodsCode
        String goodsGoodsCode = null;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        goodsJavaLangObjectNull = (goods) != (null);
        if (viewModelJavaLangObjectNull) {
            // Nothing happens unless both the view model and the goods are non-null at click time;
            // sourceId is not consulted.
            if (goodsJavaLangObjectNull) {

                goodsGoodsCode = goods.goodsCode;

                viewModel.selectGoods(goodsGoodsCode);
            }
        }
    }
    // dirty flags: 0x1 goods, 0x2 viewModel, 0x4 goods.checked, 0x8 full rebind,
    // 0x10 / 0x20 goods.checked false / true
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
