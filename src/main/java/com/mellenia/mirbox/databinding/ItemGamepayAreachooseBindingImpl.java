/*
 * Binds one row of an area choice list. The area's name fills the text view, its checked flag
 * shows or hides two check images, and a tap on the item layout passes the area's id and name to
 * the view model's selectArea. The area (local id 0) and the view model (local id 1) are observed;
 * setters and change callbacks OR bits into mDirtyFlags. executeBindings takes and clears the bits
 * and rewrites only the views whose bits are set.
 */
package com.mellenia.mirbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.generated.callback.OnClickListener;

public class ItemGamepayAreachooseBindingImpl extends ItemGamepayAreachooseBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout itemLayout;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.ImageView checkedIcon;
    @NonNull
    public final android.widget.ImageView checkedMark;
    @Nullable
    public final android.view.View.OnClickListener itemClickListener;
    /**
     * Bits: 0x1 means the area was replaced or fully changed, 0x2 the view model, 0x4 checked
     * changed, and 0x8 asks for a full refresh.
     */
    public long mDirtyFlags = -1L;

    public ItemGamepayAreachooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemGamepayAreachooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemLayout = (android.widget.RelativeLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.checkedIcon = (android.widget.ImageView) bindings[3];
        this.checkedIcon.setTag(null);
        this.checkedMark = (android.widget.ImageView) bindings[4];
        this.checkedMark.setTag(null);
        setRootTag(root);
        itemClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside each mask used below (0x8, 0x9 and 0xd), so this single bit
                // refreshes everything.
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
        // Id 64 carries an AreaInfo here; unknown ids return false.
        boolean variableSet = true;
        // 141: view model, 64: area
        if (141 == variableId) {
            setViewModel((com.mellenia.mirbox.business.recharge.AreaAndRoleSelectViewModel) variable);
        }
        else if (64 == variableId) {
            setArea((com.mellenia.mirbox.model.GamePayInfoResponse.AreaInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mellenia.mirbox.business.recharge.AreaAndRoleSelectViewModel ViewModel) {
        // The view model is observed only so that a whole-object change sets 0x2; no view reads
        // it.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    public void setArea(@Nullable com.mellenia.mirbox.model.GamePayInfoResponse.AreaInfo Area) {
        updateRegistration(0, Area);
        this.mArea = Area;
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
                return onAreaChange((com.mellenia.mirbox.model.GamePayInfoResponse.AreaInfo) object, fieldId);
            case 1 :
                return onViewModelChange((com.mellenia.mirbox.business.recharge.AreaAndRoleSelectViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onAreaChange(com.mellenia.mirbox.model.GamePayInfoResponse.AreaInfo Area, int fieldId) {
        // Only field 0 (all properties) and field 17 (checked) are acted on. The name has no
        // change id, so a changed areaName shows only after setArea or a full refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            // checked changed
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelChange(com.mellenia.mirbox.business.recharge.AreaAndRoleSelectViewModel ViewModel, int fieldId) {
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
        int checkedVisibility = 0;
        com.mellenia.mirbox.model.GamePayInfoResponse.AreaInfo area = mArea;
        java.lang.String areaAreaName = null;
        boolean areaChecked = false;

        // Checked is re-read when the area, its checked flag or a full refresh is pending. A null
        // area counts as unchecked, so both images go INVISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {


                if (area != null) {
                    // read area.checked
                    areaChecked = area.isChecked();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(areaChecked) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                    // read area.checked ? View.VISIBLE:View.INVISIBLE
                    checkedVisibility = ((areaChecked) ? (View.VISIBLE) : (View.INVISIBLE));
            // areaName is read straight from the public field; with a null area the text view is
            // given null.
            if ((dirtyFlags & 0x9L) != 0) {
                if (area != null) {
                    // read area.areaName
                    areaAreaName = area.areaName;
                }
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {

            // Only a full refresh attaches the click listener to the item layout.
            this.itemLayout.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, areaAreaName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.checkedIcon.setVisibility(checkedVisibility);
            this.checkedMark.setVisibility(checkedVisibility);
        }
    }

    @Override
    public final void onViewClick(int sourceId , android.view.View view) {
        com.mellenia.mirbox.model.GamePayInfoResponse.AreaInfo area = mArea;
        com.mellenia.mirbox.business.recharge.AreaAndRoleSelectViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelNotNull = false;
        // area != null
        boolean areaNotNull = false;



        viewModelNotNull = ((viewModel) != (null));
        if (viewModelNotNull) {




            areaNotNull = ((area) != (null));
            if (areaNotNull) {


                viewModel.selectArea(area.areaId, area.areaName);
            }
        }
    }
}
