/*
 * Binds the game account chooser to a ChooseAccount. setAccount and the change callbacks only set
 * bits in mDirtyFlags; executeBindings reads and clears them to refresh the account list adapter
 * and the phone text. Slot 0 observes the account and slot 1 observes its accounts list. Two click
 * callbacks share onClick2: id 1, from the title bar's left button, sends an auth cancel, and id
 * 2, from the login button, opens the add-account dialog.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellenia.mirbox.R;

public class FragmentGameChooseAccountBindingImpl extends FragmentGameChooseAccountBinding implements com.mellenia.mirbox.generated.callback.OnClickCallback.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Positions 5 to 7 hold views reached only by id; positions 0 to 4 hold the root and the
        // four views with bindings.
        sViewsWithIds.put(R.id.iv_logo, 5);
        sViewsWithIds.put(R.id.tv_tiptitle, 6);
        sViewsWithIds.put(R.id.ivempty, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final com.mellenia.mirbox.common.binding.OnClickCallback mCallback2;
    @Nullable
    public final com.mellenia.mirbox.common.binding.OnClickCallback mCallback1;

    public FragmentGameChooseAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight entries, matching the highest view position, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentGameChooseAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // hintText receives the view at position 7, which is the one registered under the ivempty
        // id.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.mellenia.mirbox.ui.common.HasEmptyViewRecyclerView) bindings[3]
            , (com.mellenia.mirbox.ui.common.widget.TitleBarTwo) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the lookup tags frees each view's tag for other code.
        this.recyclerView.setTag(null);
        this.titleBar.setTag(null);
        this.loginButton.setTag(null);
        this.accountName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.mellenia.mirbox.generated.callback.OnClickCallback(this, 2);
        mCallback1 = new com.mellenia.mirbox.generated.callback.OnClickCallback(this, 1);
        // Replaces the all-ones starting flags with 0x8, the full-rebind bit that every mask in
        // executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 61 is handled; other ids return false.
        if (61 == variableId) {
            setAccount((com.mellenia.mirbox.openapi.ui.account.ChooseAccount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable com.mellenia.mirbox.openapi.ui.account.ChooseAccount Account) {
        // Moves observation slot 0 to the new account so that its property changes reach
        // onChangeAccount.
        updateRegistration(0, Account);
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeAccount((com.mellenia.mirbox.openapi.ui.account.ChooseAccount) object, fieldId);
            case 1 :
                return onChangeList((androidx.databinding.ObservableArrayList<com.mellenia.mirbox.openapi.ui.account.AccountFunc>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAccount(com.mellenia.mirbox.openapi.ui.account.ChooseAccount Account, int fieldId) {
        // Field id 0 means all properties changed and maps to 0x1; field id 99 maps to 0x4, which
        // only the phone step reads.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeList(androidx.databinding.ObservableArrayList<com.mellenia.mirbox.openapi.ui.account.AccountFunc> List, int fieldId) {
        // Example: adding one account to the list fires field id 0 here and sets 0x2. The next
        // pass matches 0xb and resets the adapter but does not match 0xd, so the phone text is not
        // re-read.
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
        // The snapshot-and-clear under the lock keeps changes made during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mellenia.mirbox.openapi.ui.account.ChooseAccount account = mAccount;
        java.lang.String accountPhone = null;
        androidx.databinding.ObservableArrayList<com.mellenia.mirbox.openapi.ui.account.AccountFunc> androidxDatabindingObservableArrayListAccountAccounts = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.mellenia.mirbox.openapi.ui.account.AccountFunc> accountItemBinding = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb covers a replaced account (0x1), a list change (0x2) or a full rebind
            // (0x8).
            if ((dirtyFlags & 0xbL) != 0) {
                    if (account != null) {
                        // read account.accounts
                        androidxDatabindingObservableArrayListAccountAccounts = account.accounts;
                        // read account.itemBinding
                        accountItemBinding = account.itemBinding;
                    }
                    // Registers the list even when it is null, so slot 1 stops following the
                    // previous account's list.
                    updateRegistration(1, androidxDatabindingObservableArrayListAccountAccounts);
            }
            // Mask 0xd covers a replaced account (0x1), the field 99 bit (0x4) or a full rebind
            // (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (account != null) {
                        // read account.phone
                        accountPhone = account.getPhone();
                    }
            }
        }
        // One-time setup on a full rebind: the item animator is removed, the linear layout factory
        // is applied, mCallback1 goes on the title bar's left button and mCallback2 goes on the
        // login button.
        if ((dirtyFlags & 0x8L) != 0) {

            this.recyclerView.setItemAnimator(null);
            com.mellenia.mirbox.common.binding.RecyclerViewBindingAdapter.bindLayoutManager(this.recyclerView, com.mellenia.mirbox.common.binding.LayoutManagers.createLinearFactory(1, false));
            com.mellenia.mirbox.common.binding.titlebar.TitleBarBingdingAdapter.bindTitleBarTwoLeftButtonClickListener(this.titleBar, (com.mellenia.mirbox.common.binding.OnClickCallback)mCallback1);
            com.mellenia.mirbox.common.binding.Adapter.setOnClickCallback(this.loginButton, mCallback2);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The account's OnItemBind becomes the ItemBinding for the accounts list; a null
            // account passes nulls for both.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(accountItemBinding), androidxDatabindingObservableArrayListAccountAccounts, null, null, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The account name view shows the phone value, which is null when no account is bound.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountName, accountPhone);
        }
    }
    @Override
    public final void onClick2(int callbackArg_0) {
            // account
            com.mellenia.mirbox.openapi.ui.account.ChooseAccount account = mAccount;
            // account != null
            boolean accountJavaLangObjectNull = false;



        // Both cases do nothing when no account is bound.
        switch(callbackArg_0) {
            case 1: {
                // account != null
                accountJavaLangObjectNull = (account) != (null);
                if (accountJavaLangObjectNull) {




                    ((com.mellenia.mirbox.openapi.ui.AuthPagerWrapper)account).notifyAuthCancel();
                }
                break;
            }
            case 2: {
                // account != null
                accountJavaLangObjectNull = (account) != (null);
                if (accountJavaLangObjectNull) {




                    account.showAddAccountDialog();
                }
                break;
            }
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
