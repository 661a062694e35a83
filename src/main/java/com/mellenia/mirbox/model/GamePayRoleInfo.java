/*
 * Holds a game role's id and name; toString prints both, quoted.
 */
package com.mellenia.mirbox.model;

public class GamePayRoleInfo {
    public String roleId;
    public String roleName;

    @Override
    public String toString() {
        return "GamePayRoleInfo{" +
                "roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                '}';
    }
}
