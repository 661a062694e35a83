/*
 * Binds the game-account list screen to an AcctGameList. A RecyclerView shows the object's items
 * through an item binding built from its onItemBind, and the title bar's left button calls close
 * on the list object. Two observable slots are kept: slot 0 for the AcctGameList and slot 1 for
 * its items list. Changes in either set bits in mDirtyFlags, which executeBindings consumes.
 * Layout setup, such as the item animator, the layout manager and the title-bar callback, runs
 * only on a full refresh.
 */
package com.mellenia.mirbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.business.me.gameacct.AcctGameList;
import com.mellenia.mirbox.model.authGame.AcctGameInfoListResponse;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class FragmentAcctGameListBindingImpl extends FragmentAcctGameListBinding implements com.mellenia.mirbox.generated.callback.OnClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivempty goes into slot 3 and reaches the superclass as textView, and refreshLayout goes
        // into slot 4; slots 1 and 2 hold the title bar and the recycler view.
        sViewsWithIds.put(R.id.ivempty, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final com.mellenia.mirbox.common.binding.OnClickCallback mCallback16;

    public FragmentAcctGameListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentAcctGameListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for the AcctGameList and 1 for its items list, which is
        // re-registered on every list rebind.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (com.mellenia.mirbox.ui.common.HasEmptyViewRecyclerView) bindings[2]
            , (com.mellenia.mirbox.common.widget.SmartRefreshLayout) bindings[4]
            , (com.mellenia.mirbox.ui.common.widget.TitleBarTwo) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.mellenia.mirbox.generated.callback.OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and both masks used in executeBindings (0x7 and
                // 0x4) contain it.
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
        // Only variable id 61 is accepted; any other id returns false.
        if (61 == variableId) {
            setAcctGameList((AcctGameList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAcctGameList(@Nullable AcctGameList AcctGameList) {
        updateRegistration(0, AcctGameList);
        this.mAcctGameList = AcctGameList;
        synchronized(this) {
            // 0x1 falls under mask 0x7, so a new list object re-reads its items and onItemBind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAcctGameList((AcctGameList) object, fieldId);
            case 1 :
                return onChangeAcctGameListItems((ObservableArrayList<AcctGameInfoListResponse.GameAcctInfo>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAcctGameList(AcctGameList AcctGameList, int fieldId) {
        // Field 0 (the whole object changed) sets 0x1 and field 43 sets 0x2. Both fall under 0x7,
        // so either one rebuilds the adapter binding; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAcctGameListItems(ObservableArrayList<AcctGameInfoListResponse.GameAcctInfo> AcctGameListItems, int fieldId) {
        // Content changes in the observed items list also set 0x2, which sends the list to the
        // adapter again.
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
        androidx.databinding.ObservableArrayList<AcctGameInfoListResponse.GameAcctInfo> acctGameListItems = null;
        OnItemBind<AcctGameInfoListResponse.GameAcctInfo> acctGameListModelOnItemBind = null;
        com.mellenia.mirbox.business.me.gameacct.AcctGameList acctGameList = mAcctGameList;

        if ((dirtyFlags & 0x7L) != 0) {



                if (acctGameList != null) {
                    // read acctGameList.items
                    acctGameListItems = acctGameList.getItems();
                    // read acctGameList.onItemBind
                    acctGameListModelOnItemBind = acctGameList.getOnItemBind();
                }
                // Runs even when acctGameList is null, so slot 1 always points at the current
                // items list, or at nothing when there is no AcctGameList.
                updateRegistration(1, acctGameListItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh: the item animator is removed, the layout manager is set
            // and the title bar gets mCallback16.
            this.recyclerView.setItemAnimator(null);
            com.mellenia.mirbox.common.binding.RecyclerViewBindingAdapter.bindLayoutManager(this.recyclerView, com.mellenia.mirbox.common.binding.LayoutManagers.createLinearFactory(1, false));
            com.mellenia.mirbox.common.binding.titlebar.TitleBarBingdingAdapter.bindTitleBarTwoLeftButtonClickListener(this.titleBar, mCallback16);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after the items list reports a change, bit 0x2 is set, 0x7 matches, and
            // setAdapter receives the items and an item binding built from onItemBind.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(acctGameListModelOnItemBind), acctGameListItems, null, null, null, null);
        }
    }
    @Override
    public final void onClick2(int sourceId) {
        // localize variables for thread safety
        // acctGameList
        com.mellenia.mirbox.common.binding.PageWrapper acctGameList = mAcctGameList;
        // acctGameList != null
        boolean acctGameListJavaLangObjectNull = false;



        // mAcctGameList is read once into a local typed as PageWrapper; with no list the click
        // does nothing.
        acctGameListJavaLangObjectNull = (acctGameList) != (null);
        if (acctGameListJavaLangObjectNull) {


            acctGameList.close();
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
}
