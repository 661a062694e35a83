/*
 * Binds one ItemText to a RelativeLayout row that holds a TextView: the item's text goes into the
 * TextView and its click callback onto the row itself. setItem stores the item and registers it
 * for change events, and onItemChanged maps each reported field id to a bit in mDirtyFlags.
 * executeBindings reads and clears those bits, then reapplies only the views whose masks match.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewItemTextBindingImpl extends ViewItemTextBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public ViewItemTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views are mapped: index 0 is the root row and index 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ViewItemTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both the 0x5 and 0x7 masks, so a full invalidation rebinds both the
                // text and the click handling.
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
            setItem((com.mellenia.mirbox.business.common.ItemText) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.mellenia.mirbox.business.common.ItemText item) {
        // Registers the item in slot 0, so its property changes come back through onFieldChange to
        // onItemChanged.
        updateRegistration(0, item);
        this.mItem = item;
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
                return onItemChanged((com.mellenia.mirbox.business.common.ItemText) object, fieldId);
        }
        return false;
    }
    public final boolean onItemChanged(com.mellenia.mirbox.business.common.ItemText item, int fieldId) {
        // Id 0 marks the whole item (0x1), and id 130 marks only 0x2. For example, a change with
        // id 130 leaves the flags at 0x2, which matches 0x7 but not 0x5, so only the text is
        // reread and set and the row's click callback is left as it was.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 130) {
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
        // Reading and clearing under the lock keeps a change that arrives mid-pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mellenia.mirbox.common.binding.OnClickCallback itemClickCallback = null;
        com.mellenia.mirbox.business.common.ItemText item = mItem;
        java.lang.String itemText = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // The callback is read only under 0x5 because only that mask applies it below;
                    // on a text-only pass it stays null but is never passed on.
                    if ((dirtyFlags & 0x5L) != 0) {
                        // read item.clickCallback
                        itemClickCallback = item.getClickCallback();
                    }
                    // read item.text
                    itemText = item.getText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.mellenia.mirbox.common.binding.Adapter.setOnClickCallback(this.mboundView0, itemClickCallback);
        }
        // With no item, the null text is still handed to setText.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.text
        flag 2 (0x4L): null
    flag mapping end*/
}
