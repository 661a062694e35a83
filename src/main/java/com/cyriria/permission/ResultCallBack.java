/*
 * Base callback whose hooks do nothing by default, so subclasses override only the events they
 * need; onShowRationale returns false.
 */
package com.cyriria.permission;

import java.util.List;

public abstract class ResultCallBack {
  public void onResult() {
  }

  public void onGranted() {
  }

  public boolean onShowRationale(String... permissions) {
    return false;
  }

  public void onDenied(List<PermissionInfo> permissions) {
  }

  public void onAllGranted() {}
}
