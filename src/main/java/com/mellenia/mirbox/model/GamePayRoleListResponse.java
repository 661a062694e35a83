/*
 * Holds a list of selectable game roles, each with an id, name, level, extend string and an
 * observable checked state.
 */
package com.mellenia.mirbox.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.List;

public class GamePayRoleListResponse {
    public List<RoleInfo> roleList;

    @Override
    public String toString() {
        return "GamePayRoleListResponse{" +
                "roleList=" + roleList +
                '}';
    }

    public static class RoleInfo extends BaseObservable {
        public String roleId;
        public String roleName;
        public int level;
        public String extend;
        /**
         * Set through setChecked so views refresh; left out of toString.
         */
        public boolean checked;

        @Override
        public String toString() {
            return "RoleInfo{" +
                    "roleId='" + roleId + '\'' +
                    ", roleName='" + roleName + '\'' +
                    ", level=" + level +
                    ", extend='" + extend + '\'' +
                    '}';
        }

        @Bindable
        public boolean isChecked() {
            return checked;
        }

        /**
         * Stores the flag, then notifies with the id that every pay-model setChecked here uses.
         * Checking one role does not clear the other roles' flags.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
            notifyPropertyChanged(17);
        }
    }
}
