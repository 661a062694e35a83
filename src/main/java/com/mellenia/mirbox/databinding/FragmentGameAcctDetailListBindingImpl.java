/*
 * Keeps the game-account detail screen in step with its GameAcctListDetail. Setters and change
 * callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later reads and
 * clears those bits to decide which views to refresh. Two objects are observed: slot 0 holds the
 * detail itself, and slot 1 holds its accounts list, which is registered again on each adapter
 * pass. The title bar's left button reaches onClick2 through mCallback1, which closes the detail.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.binding.Adapter;

public class FragmentGameAcctDetailListBindingImpl extends FragmentGameAcctDetailListBinding implements com.mellenia.mirbox.generated.callback.OnClickCallback.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expressions take array positions 5 to 7, while
        // positions 0 to 4 hold the root and the four bound views.
        sViewsWithIds.put(R.id.ll_gameInfo, 5);
        sViewsWithIds.put(R.id.ivempty, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final com.mellenia.mirbox.common.binding.OnClickCallback mCallback1;

    public FragmentGameAcctDetailListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-entry array, one entry per view position, before the main
        // constructor casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentGameAcctDetailListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the observable-slot count: slot 0 for the detail and slot 1 for its accounts
        // list.
        super(bindingComponent, root, 2
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (com.mellenia.mirbox.ui.common.HasEmptyViewRecyclerView) bindings[4]
            , (com.mellenia.mirbox.common.widget.SmartRefreshLayout) bindings[7]
            , (com.mellenia.mirbox.ui.common.widget.TitleBarTwo) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing these tags removes the markers used to locate bound views, which leaves each
        // view's tag free for other code.
        this.gameIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.titleBar.setTag(null);
        this.gameName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.mellenia.mirbox.generated.callback.OnClickCallback(this, 1);
        // Replaces the all-ones initial flags with 0x10 alone. Every update mask includes 0x10, so
        // the first executeBindings runs every step, including the one-time RecyclerView and
        // title-bar setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 61 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (61 == variableId) {
            setDetail((com.mellenia.mirbox.business.me.gameacct.GameAcctListDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable com.mellenia.mirbox.business.me.gameacct.GameAcctListDetail Detail) {
        // Slot 0 now observes the new detail and drops the old one, so later property changes
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Detail);
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot: 0 is the detail and 1 is the accounts list registered during
        // executeBindings. Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDetail((com.mellenia.mirbox.business.me.gameacct.GameAcctListDetail) object, fieldId);
            case 1 :
                return onChangeList((androidx.databinding.ObservableArrayList<com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse.GameAcctDetail>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDetail(com.mellenia.mirbox.business.me.gameacct.GameAcctListDetail Detail, int fieldId) {
        // Field id 0 means every property changed, so it is treated like a new detail (0x1); each
        // other id sets the single bit that gates one view step.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeList(androidx.databinding.ObservableArrayList<com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse.GameAcctDetail> List, int fieldId) {
        // Any change to the list's contents sets 0x2, which re-runs the adapter step.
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
        // Flags are copied and cleared under the lock, so a change that arrives mid-pass sets new
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mellenia.mirbox.business.me.gameacct.GameAcctListDetail detail = mDetail;
        androidx.databinding.ObservableArrayList<com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse.GameAcctDetail> androidxDatabindingObservableArrayListDetailAccounts = null;
        java.lang.String gameIconUrl = null;
        java.lang.String detailGameName = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse.GameAcctDetail> detailOnItemBind = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {
                    if (detail != null) {
                        // read detail.accounts
                        androidxDatabindingObservableArrayListDetailAccounts = detail.getAccounts();
                        // read detail.onItemBind
                        detailOnItemBind = detail.getOnItemBind();
                    }
                    // This runs even when detail is null, so slot 1 stops observing the previous
                    // list.
                    updateRegistration(1, androidxDatabindingObservableArrayListDetailAccounts);
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (detail != null) {
                        // read detail.gameIconUrl
                        gameIconUrl = detail.getGameIconUrl();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (detail != null) {
                        // read detail.gameName
                        detailGameName = detail.getGameName();
                    }
            }
        }
        // Mask 0x15 covers three cases: a replaced detail (0x1), the field 37 bit (0x4), or a full
        // rebind (0x10).
        if ((dirtyFlags & 0x15L) != 0) {

            Adapter.setFrescoUrl(this.gameIcon, gameIconUrl);
        }
        // Only invalidateAll sets bit 0x10, so these setup steps repeat only on a full rebind: the
        // item animator is removed, the linear layout manager is attached and the back-button
        // callback is installed.
        if ((dirtyFlags & 0x10L) != 0) {

            this.recyclerView.setItemAnimator(null);
            com.mellenia.mirbox.common.binding.RecyclerViewBindingAdapter.bindLayoutManager(this.recyclerView, com.mellenia.mirbox.common.binding.LayoutManagers.createLinearFactory(1, false));
            com.mellenia.mirbox.common.binding.titlebar.TitleBarBingdingAdapter.bindTitleBarTwoLeftButtonClickListener(this.titleBar, (com.mellenia.mirbox.common.binding.OnClickCallback)mCallback1);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The detail's OnItemBind is turned into the ItemBinding that picks each row's layout.
            // With a null detail, both the binding and the list passed here are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(detailOnItemBind), androidxDatabindingObservableArrayListDetailAccounts, null, null, null, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, detailGameName);
        }
    }
    /**
     * The id argument is not consulted because only one callback exists; a null detail makes the
     * click do nothing.
     */
    @Override
    public final void onClick2(int callbackArg_0) {
            // detail
            com.mellenia.mirbox.business.me.gameacct.GameAcctListDetail detail = mDetail;
            // detail != null
            boolean detailJavaLangObjectNull = false;



            detailJavaLangObjectNull = (detail) != (null);
            if (detailJavaLangObjectNull) {


                detail.close();
            }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
