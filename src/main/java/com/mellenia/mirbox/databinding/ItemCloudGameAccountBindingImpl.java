/*
 * Binds one account row from an AccountFunc: its display name, a click callback on the whole row,
 * and a second TextView that is shown only when lastLogin is true. setAccountFunc stores the
 * object and registers it for change listening. Its change notifications set narrower bits, so
 * executeBindings refreshes only the affected view.
 */
package com.mellenia.mirbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.binding.Adapter;
import com.mellenia.mirbox.common.binding.OnClickCallback;
import com.mellenia.mirbox.openapi.ui.account.AccountFunc;
import com.mellenia.mirbox.openapi.ui.account.ChooseAccount;

public class ItemCloudGameAccountBindingImpl extends ItemCloudGameAccountBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 3 and 4 hold imageView2 and v_divider, located through this id map; slots 0 to 2 are
     * located by binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView2, 3);
        sViewsWithIds.put(R.id.v_divider, 4);
    }

    // dirty flags: 0x1 accountFunc, 0x2 chooseAccount, 0x4/0x8 accountFunc fields, 0x10 invalidate all
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView2;

    public ItemCloudGameAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemCloudGameAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves listener slots 0 and 1, which onFieldChange maps to
        // AccountFunc and ChooseAccount.
        super(bindingComponent, root, 2
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (View) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside the 0x11, 0x15 and 0x19 masks, so the first pass sets the
                // click callback, the name and the visibility.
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
        // Id 64 goes to setAccountFunc and id 141 to setChooseAccount; any other id returns false.
        if (64 == variableId) {
            setAccountFunc((AccountFunc) variable);
        }
        else if (141 == variableId) {
            setChooseAccount((ChooseAccount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The layout does not use this variable, so nothing is stored.
    public void setChooseAccount(@Nullable ChooseAccount ChooseAccount) {
    }
    public void setAccountFunc(@Nullable AccountFunc AccountFunc) {
        // Registers the new AccountFunc as local field 0, so its property notifications reach
        // onChangeAccountFunc.
        updateRegistration(0, AccountFunc);
        this.mAccountFunc = AccountFunc;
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
                return onChangeAccountFunc((AccountFunc) object, fieldId);
            case 1 :
                return onChangeChooseAccount((ChooseAccount) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAccountFunc(AccountFunc AccountFunc, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeChooseAccount(ChooseAccount ChooseAccount, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountFunc accountFunc = mAccountFunc;
        String accountFuncDisplayName = null;
        OnClickCallback accountFuncClickCallback = null;
        int accountFuncLastLoginViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x1dL) != 0) {
            // The click callback is read again only for a new AccountFunc or on invalidate-all; no
            // field notification updates it.
            accountFuncClickCallback = (dirtyFlags & 0x11L) != 0 && accountFunc != null ? accountFunc.getClickCallback() : null;
            if ((dirtyFlags & 0x15L) != 0 && accountFunc != null) {
                accountFuncDisplayName = accountFunc.getDisplayName();
            }
            long lastLoginDirty = dirtyFlags & 0x19L;
            if (lastLoginDirty != 0) {
                // A null AccountFunc counts as lastLogin false.
                boolean accountFuncLastLogin = ViewDataBinding.safeUnbox(accountFunc != null ? accountFunc.getLastLogin() : false);
                if (lastLoginDirty != 0) {
                    if(accountFuncLastLogin) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // Visibility starts at 0, which is View.VISIBLE, and switches to GONE when
                // lastLogin is false. For example, lastLogin true leaves mboundView2 visible,
                // while a null AccountFunc hides it.
                if (!accountFuncLastLogin) {
                    accountFuncLastLoginViewVISIBLEViewGONE = View.GONE;
                }
            }
        } else {
            accountFuncDisplayName = null;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // With no AccountFunc, setOnClickCallback receives null.
            Adapter.setOnClickCallback(this.mboundView0, accountFuncClickCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView2.setVisibility(accountFuncLastLoginViewVISIBLEViewGONE);
        }
        // Trace: a field 23 notification gives 0x4, so only nameView is updated, while the
        // callback and visibility keep their values.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, accountFuncDisplayName);
        }
    }
}
