/*
 * Binds a game account list item to a GameAcctInfo and a click listener. Setting the item, or its
 * change notifications, marks bit 0x1 and refreshes the icon URL, name and count text. Setting the
 * listener marks 0x2 but changes no view, because root clicks go through one callback that reads
 * the current listener and item at click time. That callback is attached to the root layout only
 * on a full invalidation.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.R;

public class ItemAcctGameInfoBindingImpl extends ItemAcctGameInfoBinding implements com.mellenia.mirbox.generated.callback.OnClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only textView2 is listed by id, at slot 4; the icon, name and count occupy slots 1, 2
        // and 3.
        sViewsWithIds.put(R.id.textView2, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final com.mellenia.mirbox.common.binding.OnClickCallback rootClickCallback;

    public ItemAcctGameInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, icon 1, name 2, count 3, textView2 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemAcctGameInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the observed GameAcctInfo; the listener is not observed.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        rootClickCallback = new com.mellenia.mirbox.generated.callback.OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone; both masks 0x5 and 0x4 include it, so the first pass sets the
                // texts, the icon and the click callback.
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
        // Ids 18 and 64 map to the two setters, matching the ids each passes to
        // notifyPropertyChanged; any other id returns false.
        if (18 == variableId) {
            setGameItemClickListener((com.mellenia.mirbox.business.me.gameacct.AcctGameList.GameItemClickListener) variable);
        }
        else if (64 == variableId) {
            setGameAcctInfo((com.mellenia.mirbox.model.authGame.AcctGameInfoListResponse.GameAcctInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stored without registration, so only replacing the listener marks 0x2, and no block in
     * executeBindings tests that bit; the new listener is used on the next click.
     */
    public void setGameItemClickListener(@Nullable com.mellenia.mirbox.business.me.gameacct.AcctGameList.GameItemClickListener GameItemClickListener) {
        this.mGameItemClickListener = GameItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setGameAcctInfo(@Nullable com.mellenia.mirbox.model.authGame.AcctGameInfoListResponse.GameAcctInfo GameAcctInfo) {
        // Registers the item in local slot 0 so its notifications reach onChangeGameAcctInfo.
        updateRegistration(0, GameAcctInfo);
        this.mGameAcctInfo = GameAcctInfo;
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
                return onChangeGameAcctInfo((com.mellenia.mirbox.model.authGame.AcctGameInfoListResponse.GameAcctInfo) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGameAcctInfo(com.mellenia.mirbox.model.authGame.AcctGameInfoListResponse.GameAcctInfo GameAcctInfo, int fieldId) {
        // Only field id 0 is handled, and it sets the same bit as replacing the item; other ids
        // return false and leave the views alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        java.lang.String gameAcctInfoGameName = null;
        java.lang.String countTextJavaLangStringInt = null;
        java.lang.String gameAcctInfoGameIconUrl = null;
        int gameAcctInfoCount = 0;
        com.mellenia.mirbox.model.authGame.AcctGameInfoListResponse.GameAcctInfo gameAcctInfo = mGameAcctInfo;

        // Example: a null item leaves the name and icon URL null and the count 0, so the count
        // text becomes "0" rather than empty.
        if ((dirtyFlags & 0x5L) != 0) {



                if (gameAcctInfo != null) {
                    // read gameAcctInfo.gameName
                    gameAcctInfoGameName = gameAcctInfo.getGameName();
                    // read gameAcctInfo.gameIconUrl
                    gameAcctInfoGameIconUrl = gameAcctInfo.getGameIconUrl();
                    // read gameAcctInfo.count
                    gameAcctInfoCount = gameAcctInfo.getCount();
                }


                // read (`` + gameAcctInfo.count)
                countTextJavaLangStringInt = ("" + gameAcctInfoCount);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.mellenia.mirbox.common.binding.Adapter.setFrescoUrl(this.iconView, gameAcctInfoGameIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countTextJavaLangStringInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, gameAcctInfoGameName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only under the invalidateAll bit, since the callback object never changes
            // and reads its data at click time.
            com.mellenia.mirbox.common.binding.Adapter.setOnClickCallback(this.rootLayout, rootClickCallback);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId) {
        // Both values are read when the click happens, not when the views were bound; the click
        // does nothing while the listener is null, and a null item is still passed to a non-null
        // listener.
        com.mellenia.mirbox.business.me.gameacct.AcctGameList.GameItemClickListener gameItemClickListener = mGameItemClickListener;
        com.mellenia.mirbox.model.authGame.AcctGameInfoListResponse.GameAcctInfo gameAcctInfo = mGameAcctInfo;
        // gameItemClickListener != null
        boolean gameItemClickListenerJavaLangObjectNull = false;
        gameItemClickListenerJavaLangObjectNull = (gameItemClickListener) != (null);



        if (gameItemClickListenerJavaLangObjectNull) {



            gameItemClickListener.onItemClick(gameAcctInfo);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameAcctInfo
        flag 1 (0x2L): gameItemClickListener
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
