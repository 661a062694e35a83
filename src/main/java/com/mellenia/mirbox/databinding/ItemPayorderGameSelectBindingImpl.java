/*
 * Binds a game-selection row: the inner TextView shows the game's name, and a tap on the inner
 * RelativeLayout passes the game's id to the view model's selectGame. GameInfo and view model
 * changes set dirty bits 0x1 and 0x2; executeBindings re-reads the name for 0x1 or a full
 * invalidation and attaches the click listener only on full invalidation (0x4). A view model
 * change alone updates no view, since onViewClick reads mViewModel when the tap happens.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPayorderGameSelectBindingImpl extends ItemPayorderGameSelectBinding implements com.mellenia.mirbox.generated.callback.OnClickListener.Listener {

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
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback16;

    public ItemPayorderGameSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: the root LinearLayout at 0, the clickable RelativeLayout at 1
        // and the name TextView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemPayorderGameSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the GameInfo and 1 for the view model.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.mellenia.mirbox.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback16 exists, so the first full pass has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks in executeBindings, so the name is set and the listener
                // attached.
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
        // Id 64 carries the GameInfo and 141 the view model; any other id returns false.
        if (64 == variableId) {
            setGameInfo((com.mellenia.mirbox.model.authGame.GameListResponse.GameInfo) variable);
        }
        else if (141 == variableId) {
            setViewModel((com.mellenia.mirbox.business.recharge.PayOrderSelectGameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null GameInfo clears the name text on the next pass and makes taps do nothing.
     */
    public void setGameInfo(@Nullable com.mellenia.mirbox.model.authGame.GameListResponse.GameInfo GameInfo) {
        updateRegistration(0, GameInfo);
        this.mGameInfo = GameInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Bit 0x2 appears in no executeBindings mask, so this only changes what onViewClick sees.
     */
    public void setViewModel(@Nullable com.mellenia.mirbox.business.recharge.PayOrderSelectGameViewModel ViewModel) {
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
                return onChangeGameInfo((com.mellenia.mirbox.model.authGame.GameListResponse.GameInfo) object, fieldId);
            case 1 :
                return onChangeViewModel((com.mellenia.mirbox.business.recharge.PayOrderSelectGameViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGameInfo(com.mellenia.mirbox.model.authGame.GameListResponse.GameInfo GameInfo, int fieldId) {
        // Only field id 0 is handled, so the name refreshes only when the object is reported
        // changed as a whole or replaced; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(com.mellenia.mirbox.business.recharge.PayOrderSelectGameViewModel ViewModel, int fieldId) {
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
        // Snapshot and clear under the lock so bits set during the pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mellenia.mirbox.model.authGame.GameListResponse.GameInfo gameInfo = mGameInfo;
        java.lang.String gameInfoGameName = null;

        // 0x5 is the GameInfo bit or full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {


                // read gameInfo != null ? gameInfo.gameName : null
                gameInfoGameName = (gameInfo) != null ? gameInfo.gameName : null;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, gameInfoGameName);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // gameInfo
        com.mellenia.mirbox.model.authGame.GameListResponse.GameInfo gameInfo = mGameInfo;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.mellenia.mirbox.business.recharge.PayOrderSelectGameViewModel viewModel = mViewModel;
        // gameInfo != null
        boolean gameInfoJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        gameInfoJavaLangObjectNull = (gameInfo) != (null);
        // Taps are ignored unless both the game and the view model are set.
        if ((gameInfoJavaLangObjectNull) && (viewModelJavaLangObjectNull)) {



            // Passes the gameId field held by the bound GameInfo at tap time.
            viewModel.selectGame(gameInfo.gameId);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: gameInfo
        0x2L: viewModel
        0x4L: all bindings
    flag mapping end*/
}
