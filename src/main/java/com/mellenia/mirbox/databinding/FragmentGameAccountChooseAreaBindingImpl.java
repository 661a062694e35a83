/*
 * Binds the area chooser to a ChooseArea: its areas list fills the RecyclerView, and the title
 * bar's left button calls close on it. setChooseArea, and changes reported by the ChooseArea or
 * its list, OR bits into mDirtyFlags and ask for a rebind. executeBindings copies and clears those
 * bits, then rebuilds only the affected parts. Bit 0x8 marks a full refresh, which also installs
 * the vertical layout manager.
 */
package com.mellenia.mirbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenia.mirbox.common.binding.LayoutManagers;
import com.mellenia.mirbox.common.binding.OnClickCallback;
import com.mellenia.mirbox.common.binding.RecyclerViewBindingAdapter;
import com.mellenia.mirbox.common.binding.titlebar.TitleBarBingdingAdapter;
import com.mellenia.mirbox.openapi.ui.area.AreaFunc;
import com.mellenia.mirbox.openapi.ui.area.ChooseArea;
import com.mellenia.mirbox.ui.common.widget.TitleBar;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentGameAccountChooseAreaBindingImpl extends FragmentGameAccountChooseAreaBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // listeners
    public OnClickCallbackImpl mClickCallback;

    public FragmentGameAccountChooseAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentGameAccountChooseAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: 0 is the ChooseArea and 1 is its areas list. The three-slot
        // array holds the root at 0, the title bar at 1 and the list at 2.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[2]
            , (TitleBar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask, so the first pass binds everything.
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
        // Only variable id 61 is accepted; other ids return false.
        if (61 == variableId) {
            setChooseArea((ChooseArea) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChooseArea(@Nullable ChooseArea ChooseArea) {
        // Local field 0 sends the area's property changes to onChooseAreaChanged.
        updateRegistration(0, ChooseArea);
        this.chooseArea = ChooseArea;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChooseAreaChanged((ChooseArea) object, fieldId);
            case 1 :
                return onAreaListChanged((ObservableArrayList<AreaFunc>) object, fieldId);
        }
        return false;
    }
    public final boolean onChooseAreaChanged(ChooseArea ChooseArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAreaListChanged(ObservableArrayList<AreaFunc> AreaList, int fieldId) {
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
        ItemBinding areaListItemBinding = null;
        ChooseArea chooseArea = this.chooseArea;
        OnClickCallbackImpl chooseAreaClickCallback = null;
        ObservableArrayList areaListIAreaList = null;

        // Mask 0x9 (a full refresh or a new area) refreshes the click callback, while the list
        // values are re-read whenever any bit in 0xf is set.
        if ((dirtyFlags & 0xfL) != 0) {
                if((dirtyFlags & 0x9L) != 0) {
                    if(chooseArea != null) {
                        // mClickCallback is created on first use and kept across passes, so the
                        // title bar keeps the same callback object, rebound to the current area.
                        OnClickCallbackImpl clickCallback = this.mClickCallback;
                        if (clickCallback == null) {
                            clickCallback = new OnClickCallbackImpl();
                            this.mClickCallback = clickCallback;
                        }
                        // For a non-null area, bindArea returns the same instance, and that
                        // instance is handed to the title bar.
                        chooseAreaClickCallback = clickCallback.bindArea(chooseArea);
                    }
                }
                if (chooseArea != null) {
                    areaListItemBinding = chooseArea.getAreaBinding();
                    areaListIAreaList = chooseArea.areas;
                }
                // Registering the areas list as local field 1 makes its changes set bit 0x2; with
                // a null ChooseArea the list is null.
                updateRegistration(1, areaListIAreaList);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.recyclerView.setItemAnimator(null);
            RecyclerViewBindingAdapter.bindLayoutManager(this.recyclerView, LayoutManagers.createLinearFactory(RecyclerView.VERTICAL, false));
        }
        if ((dirtyFlags & 0xfL) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, areaListItemBinding, areaListIAreaList, null, null, null, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // With no ChooseArea, chooseAreaClickCallback stays null and null is passed as the
            // left button listener.
            TitleBarBingdingAdapter.bindLeftButtonClickListener(this.titleBar, chooseAreaClickCallback);
        }
    }

    public static class OnClickCallbackImpl implements OnClickCallback {
        public ChooseArea value;
        /**
         * It returns null for a null area, so no caller receives a callback whose onClicked would
         * dereference null.
         */
        public OnClickCallbackImpl bindArea(ChooseArea value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClicked(){
            this.value.close();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
