/*
 * Lets the user choose a game area or a role in a bottom sheet. The two lists, the order flag and
 * the current area and role ids are handed to the view model in initView. The result goes back
 * through an ICallback: a "dismiss" action from the view model passes its data and clears the
 * callback, while any other closing makes onDismiss report the current selection.
 */
package com.mellenia.mirbox.ui.recharge;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.business.recharge.AreaAndRoleSelectViewModel;
import com.mellenia.mirbox.common.binding.AbstractPageImpl;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.common.widget.dialog.BaseDialogFragment;
import com.mellenia.mirbox.databinding.DialogAreaRoleBinding;
import com.mellenia.mirbox.model.GamePayInfoResponse;
import com.mellenia.mirbox.model.GamePayRoleListResponse;

public class SelectAreaAndRoleDialog extends BaseDialogFragment {

    private ICallback callback;
    private ObservableArrayList<GamePayInfoResponse.AreaInfo> areas;
    private ObservableArrayList<GamePayRoleListResponse.RoleInfo> roles;
    /**
     * Chooses which selection onDismiss reports: true gives the selected area, false the selected
     * role.
     */
    private boolean roleFirst;
    private String roleId;
    private String areaId;
    private AreaAndRoleSelectViewModel viewModel;

    public SelectAreaAndRoleDialog() {
        // Both lists start empty and the ids and callback null, so a sheet built this way reports
        // nothing on close.
        this(new ObservableArrayList<>(), new ObservableArrayList<>(), false, null, null, null);
    }

    public SelectAreaAndRoleDialog(ObservableArrayList<GamePayInfoResponse.AreaInfo> areas,
                                   ObservableArrayList<GamePayRoleListResponse.RoleInfo> roles,
                                   boolean roleFirst,
                                   String areaId,
                                   String roleId,
                                   ICallback callback) {
        this.areas = areas;
        this.roles = roles;
        this.roleFirst = roleFirst;
        this.callback = callback;
        this.areaId = areaId;
        this.roleId = roleId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_area_role;
    }

    @Override
    public int getThemeRes() {
        return R.style.AnimThemeDialog;
    }

    @Override
    public DialogStyle getDialogStyle() {
        return DialogStyle.MATCH_BOTTOM;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (callback != null && viewModel != null) {
            // For example, with roleFirst true the area chosen by the user is reported, not the
            // role.
            if (roleFirst) {
                callback.callback(viewModel.getSelectedArea());
            } else {
                callback.callback(viewModel.getSelectedRole());
            }

        }
        super.onDismiss(dialog);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        viewModel = new AreaAndRoleSelectViewModel(areas, roles, roleFirst, areaId, roleId);
        viewModel.setPage(new AbstractPageImpl(this) {
            @Override
            public void onAction(String action, Object data, ICallback callback) {
                if (action.equals("dismiss")) {
                    if (SelectAreaAndRoleDialog.this.callback != null) {
                        SelectAreaAndRoleDialog.this.callback.callback(data);
                    }
                    // Cleared before dismiss() so onDismiss, if it follows, finds no callback and
                    // does not report a second time.
                    SelectAreaAndRoleDialog.this.callback = null;
                    SelectAreaAndRoleDialog.this.dismiss();
                }
            }
        });

        ((DialogAreaRoleBinding) binding).setViewModel(viewModel);
    }

    @Override
    public int getHeightDp() {
        return 500;
    }
}
