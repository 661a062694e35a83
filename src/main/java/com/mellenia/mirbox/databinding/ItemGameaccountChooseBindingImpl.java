/*
 * Binds one row of a game-account choice list. The detail's nickname fills the text view, and its
 * checked flag makes two check images visible or invisible. A tap on the inner item layout asks
 * the view model to select that detail's game account id. The detail (local id 0) and the view
 * model (local id 1) are both observed; setters and change callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the bits and recomputes only the values
 * whose bits are set.
 */
package com.mellenia.mirbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.generated.callback.OnClickListener;

public class ItemGameaccountChooseBindingImpl extends ItemGameaccountChooseBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout itemLayout;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.ImageView checkedIcon;
    @NonNull
    public final android.widget.ImageView checkedMark;
    @Nullable
    public final android.view.View.OnClickListener itemClickListener;
    /**
     * Bits: 0x1 means the detail was replaced or fully changed, 0x2 the same for the view model,
     * 0x4 the nickname changed, 0x8 checked changed, and 0x10 asks for a full refresh.
     */
    public long mDirtyFlags = -1L;

    public ItemGameaccountChooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemGameaccountChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemLayout = (android.widget.RelativeLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.checkedIcon = (android.widget.ImageView) bindings[3];
        this.checkedIcon.setTag(null);
        this.checkedMark = (android.widget.ImageView) bindings[4];
        this.checkedMark.setTag(null);
        setRootTag(root);
        // The id 1 comes back to onViewClick, which ignores it because this row has one clickable
        // view.
        itemClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask in executeBindings, so overwriting the other bits
                // still refreshes every view.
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
        // Id 64 is cast to the account detail, the same id the detail row uses; unknown ids return
        // false and leave the binding unchanged.
        boolean variableSet = true;
        // 141: view model, 64: detail
        if (141 == variableId) {
            setViewModel((com.mellenia.mirbox.business.recharge.GameAccountSelectViewModel) variable);
        }
        else if (64 == variableId) {
            setDetail((com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse.GameAcctDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mellenia.mirbox.business.recharge.GameAccountSelectViewModel ViewModel) {
        // The view model is observed, but its changes only set 0x2, which no view update tests; it
        // is used only when a tap arrives.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    public void setDetail(@Nullable com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse.GameAcctDetail Detail) {
        updateRegistration(0, Detail);
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDetailChange((com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse.GameAcctDetail) object, fieldId);
            case 1 :
                return onViewModelChange((com.mellenia.mirbox.business.recharge.GameAccountSelectViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onDetailChange(com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse.GameAcctDetail Detail, int fieldId) {
        // Field 0 means all properties changed. 83 and 17 mark only the nickname or the checked
        // state, and any other field returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 83) {
            // nickname changed
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 17) {
            // checked changed
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelChange(com.mellenia.mirbox.business.recharge.GameAccountSelectViewModel ViewModel, int fieldId) {
        // Only a whole-object change, field 0, is acted on; specific view-model properties are
        // ignored.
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
        // Taking and clearing the bits under one lock lets a change made during binding schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int checkedVisibility = 0;
        boolean detailChecked = false;
        com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse.GameAcctDetail detail = mDetail;
        java.lang.String detailNickname = null;

        if ((dirtyFlags & 0x1dL) != 0) {

            // A null detail leaves checked false, so both images become INVISIBLE, which keeps
            // their space, not GONE. For example, checked flipping from true to false sets 0x8,
            // and the next pass hides both images.
            if ((dirtyFlags & 0x19L) != 0) {
                if (detail != null) {
                    // read detail.checked
                    detailChecked = detail.getChecked();
                }
                if(detailChecked) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                    // read detail.checked ? View.VISIBLE:View.INVISIBLE
                    checkedVisibility = ((detailChecked) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (detail != null) {
                    // read detail.nickname
                    detailNickname = detail.getNickname();
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {

            // The click listener goes on the item layout, not on the root, and only during a full
            // refresh.
            this.itemLayout.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, detailNickname);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.checkedIcon.setVisibility(checkedVisibility);
            this.checkedMark.setVisibility(checkedVisibility);
        }
    }

    @Override
    public final void onViewClick(int sourceId , android.view.View view) {
        com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse.GameAcctDetail detail = mDetail;
        com.mellenia.mirbox.business.recharge.GameAccountSelectViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelNotNull = false;
        // detail != null
        boolean detailNotNull = false;



        viewModelNotNull = ((viewModel) != (null));
        if (viewModelNotNull) {




            detailNotNull = ((detail) != (null));
            if (detailNotNull) {


                viewModel.selectAccount(detail.getGameAccountId());
            }
        }
    }
}
