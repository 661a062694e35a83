/*
 * Binds one role row to a RoleInfo and an AreaAndRoleSelectViewModel: the role name fills a text
 * view, and two image views are shown or hidden by the role's checked flag. Setters and observer
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits and touches only the views whose bits are set. A click on the inner RelativeLayout reads
 * both variables at that moment and passes the role id and name to selectRole.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mellenia.mirbox.business.recharge.AreaAndRoleSelectViewModel;
import com.mellenia.mirbox.generated.callback.OnClickListener;
import com.mellenia.mirbox.model.GamePayRoleListResponse;

public class ItemGamepayRolechooseBindingImpl extends ItemGamepayRolechooseBinding  implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final ImageView mboundView3;
    @NonNull
    public final ImageView mboundView4;
    @Nullable
    public final View.OnClickListener mCallback6;

    public ItemGamepayRolechooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 5 bound views. Slots 0 to 4 become the root layout, the
        // clickable RelativeLayout, the name text and the two icons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemGamepayRolechooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed slots, 0 for the role entry and 1 for the view model, matching
        // the ids given to updateRegistration.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        mCallback6 = new OnClickListener(this, 1);
        // The full invalidation lets the first pass attach the click listener and set the name and
        // icon visibility before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces the all-ones starting value. It lies in every mask
                // executeBindings tests (0xd, 0x9, 0x8), so it alone refreshes all views.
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

    // 64: id of the roleInfo variable, 141: id of the view model variable
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (64 == variableId) {
            setRoleInfo((GamePayRoleListResponse.RoleInfo) variable);
        }
        else if (141 == variableId) {
            setRoleSelectViewModel((AreaAndRoleSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRoleInfo(@Nullable GamePayRoleListResponse.RoleInfo RoleInfo) {
        // Registering in slot 0 routes this role's property notifications to onFieldChange. Bit
        // 0x1 then makes the next pass redo the name and the icon visibility.
        updateRegistration(0, RoleInfo);
        this.mRoleInfo = RoleInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setRoleSelectViewModel(@Nullable AreaAndRoleSelectViewModel RoleSelectViewModel) {
        // Bit 0x2 is in no mask executeBindings tests, so a new view model changes no view, only
        // the object onViewClick calls.
        updateRegistration(1, RoleSelectViewModel);
        this.mRoleSelectViewModel = RoleSelectViewModel;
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
                return handleRoleInfoChange((GamePayRoleListResponse.RoleInfo) object, fieldId);
            case 1 :
                return handleRoleSelectViewModelChange((AreaAndRoleSelectViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means all properties, 17 the checked property
    public final boolean handleRoleInfoChange(GamePayRoleListResponse.RoleInfo RoleInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean handleRoleSelectViewModelChange(AreaAndRoleSelectViewModel RoleSelectViewModel, int fieldId) {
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
        // Copying and zeroing under one lock keeps a change that arrives during this pass as fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean roleInfoChecked = false;
        boolean safeUnboxRoleInfoChecked = false;
        // The value starts at 0, which is View.VISIBLE, so the icons show unless the checked flag
        // turns out false.
        int roleInfoCheckedVisibility = 0;
        GamePayRoleListResponse.RoleInfo roleInfo = mRoleInfo;
        String roleInfoRoleName = null;

        // 0xd is 0x1 | 0x4 | 0x8. For example, a checked-only change gives dirty 0x4, and 0x4 &
        // 0xd = 0x4, so the flag is read again. A null role leaves it false.
        if ((dirtyFlags & 0xdL) != 0) {



                if (roleInfo != null) {
                    // read roleInfo.checked
                    roleInfoChecked = roleInfo.isChecked();
                }
                safeUnboxRoleInfoChecked = safeUnbox(roleInfoChecked);
            if((dirtyFlags & 0xdL) != 0) {
                if(safeUnboxRoleInfoChecked) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // check marks are only shown for the selected role
                if (!safeUnboxRoleInfoChecked) {
                    // INVISIBLE still takes up its space, so the row keeps its size as the
                    // selection moves.
                    roleInfoCheckedVisibility = View.INVISIBLE;
                }
            // 0x9 is 0x1 | 0x8, so a checked-only pass neither rereads nor rewrites the name. A
            // null role sets the text to null.
            if((dirtyFlags & 0x9L) != 0) {


                    if (roleInfo != null) {
                        // read roleInfo.roleName
                        roleInfoRoleName = roleInfo.roleName;
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The click listener goes on the RelativeLayout, not on the root, and is attached only
            // on a full rebind.
            this.mboundView1.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, roleInfoRoleName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView3.setVisibility(roleInfoCheckedVisibility);
            this.mboundView4.setVisibility(roleInfoCheckedVisibility);
        }
    }
    @Override
    public final void onViewClick(int sourceId , View callbackArg_0) {
        // roleInfo
        GamePayRoleListResponse.RoleInfo roleInfo = mRoleInfo;
        // roleSelectViewModel
        AreaAndRoleSelectViewModel roleSelectViewModel = mRoleSelectViewModel;
        // roleSelectViewModel != null
        boolean roleSelectViewModelJavaLangObjectNull = false;
        // roleInfo != null
        boolean roleInfoJavaLangObjectNull = false;
        // roleInfo.roleId
        String roleInfoRoleId = null;
        // roleInfo.roleName
        String roleInfoRoleName = null;



        roleSelectViewModelJavaLangObjectNull = (roleSelectViewModel) != (null);
        roleInfoJavaLangObjectNull = (roleInfo) != (null);
        // selectRole runs only when both the view model and the role are non-null at click time;
        // sourceId is not consulted.
        if (roleSelectViewModelJavaLangObjectNull) {
            if (roleInfoJavaLangObjectNull) {

                roleInfoRoleId = roleInfo.roleId;
                roleInfoRoleName = roleInfo.roleName;

                roleSelectViewModel.selectRole(roleInfoRoleId, roleInfoRoleName);
            }
        }
    }
    // dirty flags: 0x1 roleInfo, 0x2 roleSelectViewModel, 0x4 roleInfo.checked, 0x8 full rebind,
    // 0x10 / 0x20 roleInfo.checked false / true
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
