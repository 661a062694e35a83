package com.cyriria.permission;

import java.util.List;

/**
 * Every hook is a no-op, and onShowRationale returns false unless overridden.
 */
public abstract class ResultCallBack {
  public void onResult(List<PermissionInfo> l) {
  }

  public void onGranted(String... permissions) {
  }

  public boolean onShowRationale(String... permissions) {
    return false;
  }

  public void onDenied(String... permissions) {
  }

  public void onAllGranted() {}
}
