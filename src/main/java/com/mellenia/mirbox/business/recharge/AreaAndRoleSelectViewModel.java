/*
 * Backs a picker that shows either game areas or roles, chosen by areaMode, and reports the pick
 * through ResultDispatcher under the "dismiss" key. The constructor stores both lists and the key
 * to preselect. onPageSet then registers the page and checks the matching entries. After that,
 * selectArea or selectRole dispatches as soon as it is called with an id, while confirmSelection
 * dispatches the first checked entry. onPageSet and confirmSelection read only the list that
 * matches areaMode.
 */
package com.mellenia.mirbox.business.recharge;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.binding.PageWrapper;
import com.mellenia.mirbox.model.GamePayAreaInfo;
import com.mellenia.mirbox.model.GamePayInfoResponse;
import com.mellenia.mirbox.model.GamePayRoleInfo;
import com.mellenia.mirbox.model.GamePayRoleListResponse;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class AreaAndRoleSelectViewModel extends PageWrapper {

    public ObservableArrayList<GamePayInfoResponse.AreaInfo> areaList = new ObservableArrayList<>();
    public ObservableArrayList<GamePayRoleListResponse.RoleInfo> roleList = new ObservableArrayList<>();

    /**
     * Each area row uses the area choose layout under binding variable id 64 and receives this
     * view model as extra variable 141, so every row shares this one view model.
     */
    public final OnItemBind<GamePayInfoResponse.AreaInfo> areaItemBinding = (itemBinding, position, item) -> {
        itemBinding.set(64, R.layout.item_gamepay_areachoose);
        itemBinding.bindExtra(141, this);
    };

    /**
     * Same setup for role rows, using the role choose layout.
     */
    public final OnItemBind<GamePayRoleListResponse.RoleInfo> roleItemBinding = (itemBinding, position, item) -> {
        itemBinding.set(64, R.layout.item_gamepay_rolechoose);
        itemBinding.bindExtra(141, this);
    };

    /**
     * The passed lists replace the empty defaults. The key of the shown list (areaKey in area
     * mode, roleKey otherwise) is kept, as selectedId, for preselection.
     */
    public AreaAndRoleSelectViewModel(ObservableArrayList<GamePayInfoResponse.AreaInfo> areaList, ObservableArrayList<GamePayRoleListResponse.RoleInfo> roleList, boolean areaMode, String areaKey, String roleKey) {
        this.areaList = areaList;
        this.roleList = roleList;
        this.areaMode = areaMode;
        this.selectedId = areaMode ? areaKey : roleKey;
    }

    // 区黑/角色
    public boolean areaMode;
    public String selectedId;
    /**
     * These are reused holders: selectArea and selectRole overwrite their id and name and dispatch
     * the same instance each time instead of a new object.
     */
    public GamePayAreaInfo selectedArea = new GamePayAreaInfo();
    public GamePayRoleInfo selectedRole = new GamePayRoleInfo();

    @Override
    public void onPageSet() {
        ResultDispatcher.register(page);
        // Preselection only sets checks and never clears them, so an entry already checked stays
        // checked. Every entry whose id equals selectedId gets checked.
        if (areaMode) {
            if (areaList != null && areaList.size() > 0) {
                for (GamePayInfoResponse.AreaInfo areaInfo : areaList) {
                    // A null selectedId matches no entry, since equals(null) is false; with
                    // areaKey "3", every area whose areaId is "3" gets checked.
                    if (areaInfo.areaId.equals(selectedId)) {
                        areaInfo.setChecked(true);
                    }
                }
            }
        } else if (roleList != null && roleList.size() > 0) {
            for (GamePayRoleListResponse.RoleInfo roleInfo : roleList) {
                if (roleInfo.roleId.equals(selectedId)) {
                    roleInfo.setChecked(true);
                }
            }
        }
    }

    /**
     * Dispatches a fresh copy holding only the id and name of the first checked entry in the
     * current mode's list, or null if none is checked. Leaving the loop at the first hit means
     * later checked entries are ignored.
     */
    public void confirmSelection() {
        if (areaMode) {
            GamePayAreaInfo areaInfo = null;
            for (GamePayInfoResponse.AreaInfo area : areaList) {
                if (area.isChecked()) {
                    areaInfo = new GamePayAreaInfo();
                    areaInfo.areaId = area.areaId;
                    areaInfo.areaName = area.areaName;
                    break;
                }
            }
            // A null payload is still dispatched, so the receiver gets a result even when nothing
            // was picked.
            ResultDispatcher.dispatch("dismiss", areaInfo, null);
        } else {
            GamePayRoleInfo roleInfo = null;
            for (GamePayRoleListResponse.RoleInfo role : roleList) {
                if (role.isChecked()) {
                    roleInfo = new GamePayRoleInfo();
                    roleInfo.roleId = role.roleId;
                    roleInfo.roleName = role.roleName;
                    break;
                }
            }
            ResultDispatcher.dispatch("dismiss", roleInfo, null);
        }
    }

    public GamePayAreaInfo getSelectedArea() {
        return selectedArea;
    }

    public GamePayRoleInfo getSelectedRole() {
        return selectedRole;
    }

    @Bindable
    public ObservableArrayList<GamePayRoleListResponse.RoleInfo> getRoleList() {
        return roleList;
    }

    // 选择区黑后发出通知
    public void selectArea(String areaId, String areaName) {
        if (areaId == null) return;
        for (GamePayInfoResponse.AreaInfo area : areaList) {
            if (areaId.equals(area.areaId)) {
                area.setChecked(true);
                selectedArea.areaId = area.areaId;
                selectedArea.areaName = area.areaName;
                // The dispatch runs inside the loop, so entries after the match are unchecked only
                // after the result has been sent.
                ResultDispatcher.dispatch("dismiss", selectedArea, null);
            } else {
                area.setChecked(false);
            }
        }
    }

    /**
     * Mirrors selectArea for roles: it fills selectedRole from the matching entry, dispatches it
     * and unchecks the rest.
     */
    public void selectRole(String roleId, String roleName) {
        if (roleId == null) return;
        for (GamePayRoleListResponse.RoleInfo role : roleList) {
            if (roleId.equals(role.roleId)) {
                role.setChecked(true);
                selectedRole.roleId = role.roleId;
                selectedRole.roleName = role.roleName;
                ResultDispatcher.dispatch("dismiss", selectedRole, null);
            } else {
                role.setChecked(false);
            }
        }
    }
}
