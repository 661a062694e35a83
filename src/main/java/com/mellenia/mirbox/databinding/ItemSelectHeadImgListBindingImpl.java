/*
 * Binds one ItemHeadImg to a row whose RelativeLayout root holds avatarView. setHeadImg (also
 * reached through setVariable) stores the item and listens for its changes, and onHeadImgChanged
 * turns each change into a bit in mDirtyFlags. executeBindings takes and clears those bits under
 * the lock, then passes the item's original URL and click callback to avatarView through Adapter.
 * The constructor ends with invalidateAll so that the first pass binds both values.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSelectHeadImgListBindingImpl extends ItemSelectHeadImgListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ItemSelectHeadImgListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the two bound views, with index 0 as the root and index 1 as the
        // avatar, and the next constructor casts them from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemSelectHeadImgListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; setHeadImg registers the item in slot 0.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both the 0x5 and 0x7 masks of executeBindings, so a full
                // invalidation reapplies the URL and the click callback even when no item is set.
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
        if (64 == variableId) {
            setHeadImg((com.mellenia.mirbox.business.me.myedit.ItemHeadImg) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that this binding does not hold
            // that variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeadImg(@Nullable com.mellenia.mirbox.business.me.myedit.ItemHeadImg HeadImg) {
        // Puts the new item in slot 0, so its later property changes reach onFieldChange with
        // local id 0.
        updateRegistration(0, HeadImg);
        this.mHeadImg = HeadImg;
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
                return onHeadImgChanged((com.mellenia.mirbox.business.me.myedit.ItemHeadImg) object, fieldId);
        }
        return false;
    }
    public final boolean onHeadImgChanged(com.mellenia.mirbox.business.me.myedit.ItemHeadImg HeadImg, int fieldId) {
        // Id 0 marks the whole item (0x1). Id 85 marks only 0x2, which is inside 0x7 but not 0x5,
        // so the next pass redoes the URL but not the click callback. Other ids mark nothing and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 85) {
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
        // Copying and clearing the flags under the lock means a change reported during this pass
        // sets a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headImgOriginalUrl = null;
        com.mellenia.mirbox.business.me.myedit.ItemHeadImg headImg = mHeadImg;
        com.mellenia.mirbox.common.binding.OnClickCallback headImgClickCallback = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null item both values stay null and are still passed to the adapters.
                if (headImg != null) {
                    // read headImg.originalUrl
                    headImgOriginalUrl = headImg.getOriginalUrl();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {



                if (headImg != null) {
                    // read headImg.clickCallback
                    headImgClickCallback = headImg.getClickCallback();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.mellenia.mirbox.common.binding.Adapter.setOnClickCallback(this.avatarView, headImgClickCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.mellenia.mirbox.common.binding.Adapter.setFrescoUrl(this.avatarView, headImgOriginalUrl);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headImg
        flag 1 (0x2L): headImg.originalUrl
        flag 2 (0x4L): null
    flag mapping end*/
}
