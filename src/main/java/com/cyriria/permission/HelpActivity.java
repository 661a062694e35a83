/*
 * Runs one runtime permission request on behalf of a PermissionUtil and hands it the system's
 * answer. A caller registers the util under a tag, then starts this activity with the permission
 * list, tag and request code as intent extras. When the result arrives, the util stored under the
 * current tag gets it, that entry is removed, and the activity finishes. The tag is kept in saved
 * state, so a result delivered after recreation still reaches its util.
 */
package com.cyriria.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.HashMap;
import java.util.Map;

public class HelpActivity extends Activity {

  /**
   * Static so that a util registered before the activity exists can be found by whichever instance
   * gets the result; registering a tag that is already present replaces the earlier util.
   */
  public static Map<String, PermissionUtil> pendingUtils = new HashMap<String, PermissionUtil>();
  public String permissionTag;

  @TargetApi(Build.VERSION_CODES.M)
  public final void requestFromIntent(Intent intent) {
    String[] permissionList = intent.getStringArrayExtra(PermissionUtil.KEY_PERMISSION_LIST);
    permissionTag = intent.getStringExtra(PermissionUtil.KEY_PERMISSION_TAG);
    // Falls back to PermissionUtil.REQUEST_CODE when the intent carries none.
    int requestCode = intent.getIntExtra(PermissionUtil.KEY_REQUEST_CODE, PermissionUtil.REQUEST_CODE);
    ActivityCompat.requestPermissions(this, permissionList, requestCode);
  }

  @Override
  public void finish() {
    super.finish();
    //没有设置系统动画
    overridePendingTransition(0, 0);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only a fresh start sends the request; on recreation the earlier request is not repeated and
    // just the tag is restored.
    if (savedInstanceState == null) {
      requestFromIntent(getIntent());
    } else {
      permissionTag = savedInstanceState.getString(PermissionUtil.KEY_PERMISSION_TAG);
    }
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString(PermissionUtil.KEY_PERMISSION_TAG, permissionTag);
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  @Override public void onNewIntent(Intent intent) {
    // Sends another request and overwrites permissionTag, so this instance then looks up only the
    // newest tag's util.
    requestFromIntent(intent);
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    PermissionUtil permissionUtil = pendingUtils.get(permissionTag);
    // With no util under the tag the result is dropped, but the activity still finishes below.
    if (permissionUtil != null) {
      permissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
      pendingUtils.remove(permissionTag);
    }
    finish();
  }

  public static void register(String tag, PermissionUtil permissionUtil) {
    pendingUtils.put(tag, permissionUtil);
  }
}
