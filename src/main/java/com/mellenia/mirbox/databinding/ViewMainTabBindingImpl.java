/*
 * Binds one MainTab to a tab view: its name goes to the label, its normal icon image to the icon
 * through BindingAdapter.setMainTabIcon, and its showBulge flag to the icon's visibility. setTab
 * registers the tab in slot 0, and onTabChanged turns each reported field id into its own dirty
 * bit. executeBindings reads and clears those bits and rereads only the properties whose masks
 * match, so a change to one property touches only its own view.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewMainTabBindingImpl extends ViewMainTabBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public ViewMainTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views are mapped: index 0 is the root layout, 1 the icon and 2 the label,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewMainTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.root.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in all three masks (0x13, 0x15 and 0x19), so a full invalidation
                // reapplies the visibility, the icon and the label.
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
        if (64 == variableId) {
            setTab((com.mellenia.mirbox.business.MainTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTab(@Nullable com.mellenia.mirbox.business.MainTab tab) {
        updateRegistration(0, tab);
        this.mTab = tab;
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
                return onTabChanged((com.mellenia.mirbox.business.MainTab) object, fieldId);
        }
        return false;
    }
    public final boolean onTabChanged(com.mellenia.mirbox.business.MainTab tab, int fieldId) {
        // Id 0 marks the whole tab (0x1). Ids 112, 57 and 128 mark 0x2, 0x4 and 0x8, and each of
        // these falls in only one of the three masks used by executeBindings. Other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Taking and clearing the flags under the lock keeps changes reported during this pass
            // for the next one.
            mDirtyFlags = 0;
        }
        boolean tabShowBulge = false;
        java.lang.String tabTabName = null;
        com.mellenia.mirbox.business.MainTab tab = mTab;
        com.mellenia.mirbox.model.IconImage tabIconNormalImage = null;
        int tabShowBulgeViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {

                    // A null tab leaves showBulge false, which makes the icon VISIBLE.
                    if (tab != null) {
                        // read tab.showBulge
                        tabShowBulge = tab.isShowBulge();
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(tabShowBulge) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read tab.showBulge ? View.GONE : View.VISIBLE
                    tabShowBulgeViewGONEViewVISIBLE = ((tabShowBulge) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // For example, a change with id 128 leaves the flags at 0x8. 0x8 & 0x19 is nonzero
            // while 0x8 & 0x13 and 0x8 & 0x15 are zero, so only tabName is read and only the label
            // is updated.
            if ((dirtyFlags & 0x19L) != 0) {
                if (tab != null) {
                    // read tab.tabName
                    tabTabName = tab.getTabName();
                }
            }

            if ((dirtyFlags & 0x15L) != 0) {
                if (tab != null) {
                    // read tab.iconNormalImage
                    tabIconNormalImage = tab.getIconNormalImage();
                }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.icon.setVisibility(tabShowBulgeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The icon image is set whenever its mask matches, even while showBulge keeps the icon
            // GONE.
            com.mellenia.mirbox.common.binding.BindingAdapter.setMainTabIcon(this.icon, tabIconNormalImage);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, tabTabName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tab
        flag 1 (0x2L): tab.showBulge
        flag 2 (0x4L): tab.iconNormalImage
        flag 3 (0x8L): tab.tabName
        flag 4 (0x10L): null
        flag 5 (0x20L): tab.showBulge ? View.GONE : View.VISIBLE
        flag 6 (0x40L): tab.showBulge ? View.GONE : View.VISIBLE
    flag mapping end*/
}
