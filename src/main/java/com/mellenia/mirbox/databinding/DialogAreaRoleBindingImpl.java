/*
 * Binds the area and role picker dialog to an AreaAndRoleSelectViewModel. The model's areaMode
 * flag picks which of the two RecyclerViews is visible and which title string is shown. Each list
 * is bound through BindingRecyclerViewAdapters with the model's item binding. The model is
 * observed at slot 2 and each ObservableArrayList at its own slot, so edits to a list mark only
 * that list dirty. Tapping the header image calls confirmSelection through mCallback1.
 */
package com.mellenia.mirbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.business.recharge.AreaAndRoleSelectViewModel;
import com.mellenia.mirbox.common.binding.LayoutManagers;
import com.mellenia.mirbox.common.binding.RecyclerViewBindingAdapter;
import com.mellenia.mirbox.generated.callback.OnClickListener;
import com.mellenia.mirbox.model.GamePayInfoResponse;
import com.mellenia.mirbox.model.GamePayRoleListResponse;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class DialogAreaRoleBindingImpl extends DialogAreaRoleBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view_title_content sits at slot 5; the remaining slots come from tagged views: 0 root, 1
        // header image, 2 title, 3 area list, 4 role list.
        sViewsWithIds.put(R.id.view_title_content, 5);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback1;
    public DialogAreaRoleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogAreaRoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed slots: 0 the role list, 1 the area list, 2 the view model.
        super(bindingComponent, root, 3
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[5]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.areaList.setTag(null);
        this.roleList.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit; every mask tested in executeBindings includes
                // it, so the first pass does all the one-time setup and binds both lists.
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
        if (141 == variableId) {
            setViewModel((AreaAndRoleSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AreaAndRoleSelectViewModel ViewModel) {
        // Slot 2 is the model's slot; the two lists are re-registered at slots 0 and 1 inside
        // executeBindings once the new model is read.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot, and each handler sets the dirty bit of the list or model that
        // changed.
        switch (localFieldId) {
            case 0 :
                return onRoleListChanged((ObservableArrayList<GamePayRoleListResponse.RoleInfo>) object, fieldId);
            case 1 :
                return onAreaListChanged((ObservableArrayList<GamePayInfoResponse.AreaInfo>) object, fieldId);
            case 2 :
                return onViewModelChanged((AreaAndRoleSelectViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Any change to the role list's contents sets 0x1, which executeBindings turns into rebinding
     * the role RecyclerView.
     */
    public final boolean onRoleListChanged(ObservableArrayList<GamePayRoleListResponse.RoleInfo> RoleList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Any change to the area list's contents sets 0x2, which is what triggers rebinding the area
     * RecyclerView.
     */
    public final boolean onAreaListChanged(ObservableArrayList<GamePayInfoResponse.AreaInfo> AreaList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 0 (whole model) sets 0x4, which refreshes everything. Field 107 sets 0x1, the same bit
     * as a role-list change, so the role list is fetched again through getRoleList and
     * re-registered.
     */
    public final boolean onViewModelChanged(AreaAndRoleSelectViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 107: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        OnItemBind<GamePayRoleListResponse.RoleInfo> viewModelRoleItemBinding = null;
        ObservableArrayList<GamePayInfoResponse.AreaInfo> viewModelAreaList = null;
        boolean viewModelAreaMode = false;
        ObservableArrayList<GamePayRoleListResponse.RoleInfo> viewModelRoleList = null;
        int viewModelRoleListVISIBLEViewGONE = 0;
        OnItemBind<GamePayInfoResponse.AreaInfo> viewModelAreaItemBinding = null;
        AreaAndRoleSelectViewModel viewModel = mViewModel;
        int viewModelAreaListVISIBLEViewGONE = 0;
        String titleTextResourcesGetStringViewModelAreaModeR_stringChoose_areaR_stringChoose = null;
        // 0xf covers all four bits; with none of them set no model value is read.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8, 0x4 and 0x1: full invalidate, model replaced, or role list changed.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelRoleItemBinding = viewModel.roleItemBinding;
                    viewModelRoleList = viewModel.getRoleList();
                }
                // Runs even when the model is null, so the registration at slot 0 always tracks
                // whichever role list was just read, including none.
                updateRegistration(0, viewModelRoleList);
            }
            // 0xe is 0x8, 0x4 and 0x2. No model field sets 0x2, so a different areaList object is
            // picked up only on model replacement or a full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelAreaItemBinding = viewModel.areaItemBinding;
                    viewModelAreaList = viewModel.areaList;
                }
                updateRegistration(1, viewModelAreaList);
            }
            // 0xc is model replacement or full invalidate only; areaMode is a plain field, so a
            // change to it shows up only after one of those.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    viewModelAreaMode = viewModel.areaMode;
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelAreaMode) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                    }
                }
                // in area mode only the area list is shown
                viewModelRoleListVISIBLEViewGONE = ((viewModelAreaMode) ? (View.GONE) : (View.VISIBLE));
                // For example, areaMode true gives the choose_area title, a visible area list and
                // a gone role list; false gives the reverse with choose_role.
                titleTextResourcesGetStringViewModelAreaModeR_stringChoose_areaR_stringChoose = ((viewModelAreaMode) ? (titleText.getResources().getString(R.string.choose_area)) : (titleText.getResources().getString(R.string.choose_role)));
                viewModelAreaListVISIBLEViewGONE = ((viewModelAreaMode) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // One-time setup done only on a full invalidate: the header click listener plus, for both
        // lists, no item animator and a linear layout manager factory.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageView.setOnClickListener(mCallback1);
            this.areaList.setItemAnimator( null );
            RecyclerViewBindingAdapter.bindLayoutManager(this.areaList, LayoutManagers.createLinearFactory(1, false));
            this.roleList.setItemAnimator( null );
            RecyclerViewBindingAdapter.bindLayoutManager(this.roleList, LayoutManagers.createLinearFactory(1, false));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.areaList.setVisibility(viewModelAreaListVISIBLEViewGONE);
            this.roleList.setVisibility(viewModelRoleListVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.titleText, titleTextResourcesGetStringViewModelAreaModeR_stringChoose_areaR_stringChoose);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Rebinds the area list with its item binding; the trailing nulls pass no custom
            // adapter or other options.
            BindingRecyclerViewAdapters.setAdapter(this.areaList, BindingCollectionAdapters.toItemBinding(viewModelAreaItemBinding), viewModelAreaList, null, null, null, null);
        }
        // Same binding for the role list, rerun whenever bit 0x1 is set, for example after a
        // field-107 notification.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.roleList, BindingCollectionAdapters.toItemBinding(viewModelRoleItemBinding), viewModelRoleList, null, null, null, null);
        }
    }

    @Override
    public final void onViewClick(int sourceId , View callbackArg_0) {
        AreaAndRoleSelectViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // A tap on the header image while no model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.confirmSelection();
        }
    }
    /**
     * All bits start set while the binding is constructed; invalidateAll narrows the value to 0x8.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
