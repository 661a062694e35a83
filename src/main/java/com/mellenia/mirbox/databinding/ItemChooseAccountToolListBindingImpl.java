/*
 * Each setter stores its variable, moves the listener of its observable slot to the new value,
 * sets its dirty bit under the lock on this object and asks for a rebind. onFieldChange sets the
 * same bits when a registered observable reports a change. executeBindings then clears every bit,
 * so the flags only record that a pass is due.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellenia.mirbox.openapi.ui.area.AreaFunc;
import com.mellenia.mirbox.openapi.ui.area.ChooseArea;

/**
 * Binds one row of ChooseArea's tool list (ItemBinding.of(64, item_choose_account_tool_list)
 * .bindExtra(141, chooseArea)). AreaFunc exposes nothing to show, so the row only keeps its
 * variables; the root is the single slot.
 */
public class ItemChooseAccountToolListBindingImpl extends ItemChooseAccountToolListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no extra view ids, so only the root is mapped.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemChooseAccountToolListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemChooseAccountToolListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 is item and 1 is viewModel.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the view while mapping, so the view's tag is free once the
        // binding exists.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the binding can later be looked up from that view.
        setRootTag(root);
        // Marks a full rebind before any variable is set; this replaces the all-ones initial flags
        // with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending single bits, because a full
                // rebind covers them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x1 or 0x2 alone, counts as pending even though the pass will
            // write nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids other than 64 and 141 return false, telling the caller that this layout has
        // no such variable.
        if (64 == variableId) {
            setItem((AreaFunc) variable);
        }
        else if (141 == variableId) {
            setViewModel((ChooseArea) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable AreaFunc Item) {
        // Slot 0 now listens to the new item, so its changes reach onFieldChange with localFieldId
        // 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ChooseArea ViewModel) {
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
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((AreaFunc) object, fieldId);
            case 1 :
                return onChangeViewModel((ChooseArea) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItem(AreaFunc Item, int fieldId) {
        // Only fieldId 0, a change of all properties, marks the row dirty; a change to any single
        // property returns false because no view reads it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(ChooseArea ViewModel, int fieldId) {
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
        synchronized(this) {
            // Cleared under the same lock the setters use, so a bit set during a pass is either
            // cleared here or kept for the next pass.
            mDirtyFlags = 0;
        }
        // No view reads the item or the page, so a pass only clears the flags.
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: item
        0x2L: viewModel
        0x4L: all bindings
    flag mapping end*/
}
