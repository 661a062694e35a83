/*
 * Holds one Android permission name, which PermissionDialog maps to a label.
 */
package com.cyriria.permission;

public class PermissionInfo {

  public String permission;

  public PermissionInfo(String permission) {
    this.permission = permission;
  }

  public String getPermission() {
    return permission;
  }
}
