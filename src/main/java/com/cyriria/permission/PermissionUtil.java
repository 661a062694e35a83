package com.cyriria.permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions through the invisible {@link HelpActivity} and hands the outcome to
 * a {@link ResultCallBack}: onGranted and onAllGranted when every permission is granted, onDenied
 * with the refused ones otherwise, and onResult after either. A permission refused for good ("don't
 * ask again") also opens {@link PermissionDialog}, which sends the user to the app's settings,
 * unless the callback's onShowRationale answers that it explains the refusal itself.
 */
public class PermissionUtil {

  public static final String KEY_PERMISSION_LIST = "key_permission_list";
  public static final String KEY_PERMISSION_TAG = "key_permission_tag";
  public static final String KEY_REQUEST_CODE = "requestCode";
  public static final int REQUEST_CODE = 201;

  public final Context context;
  public final String[] permissions;
  public final ResultCallBack callBack;

  public PermissionUtil(Context context, String[] permissions, ResultCallBack callBack) {
    this.context = context;
    this.permissions = permissions;
    this.callBack = callBack;
  }

  /**
   * Starts a request from an Activity, a Fragment's activity or any other Context.
   */
  public static Builder with(Context context) {
    return new Builder(context);
  }

  /**
   * Collects the permissions to ask for; permission and addPermission are the same.
   */
  public static class Builder {
    public final Context context;
    public final List<String> permissions = new ArrayList<String>();

    public Builder(Context context) {
      this.context = context;
    }

    public Builder permission(String permission) {
      if (permission != null && !permissions.contains(permission)) {
        permissions.add(permission);
      }
      return this;
    }

    public Builder addPermission(String permission) {
      return permission(permission);
    }

    public void request(ResultCallBack callBack) {
      new PermissionUtil(context, permissions.toArray(new String[0]), callBack).request();
    }
  }

  /**
   * Grants at once below API 23 or when everything is granted already; otherwise registers itself
   * with HelpActivity and starts it with the permissions still missing.
   */
  public void request() {
    List<String> missing = new ArrayList<String>();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      for (String permission : permissions) {
        if (ContextCompat.checkSelfPermission(context, permission)
            != PackageManager.PERMISSION_GRANTED) {
          missing.add(permission);
        }
      }
    }
    if (missing.isEmpty()) {
      deliverGranted();
      return;
    }
    String tag = "permission_" + System.identityHashCode(this) + "_" + System.nanoTime();
    HelpActivity.register(tag, this);
    Intent intent = new Intent(context, HelpActivity.class);
    intent.putExtra(KEY_PERMISSION_LIST, missing.toArray(new String[0]));
    intent.putExtra(KEY_PERMISSION_TAG, tag);
    intent.putExtra(KEY_REQUEST_CODE, REQUEST_CODE);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /**
   * Called by HelpActivity with the system's answer. A permission with no answer (an interrupted
   * request) counts as denied.
   */
  public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
      int[] grantResults) {
    List<PermissionInfo> denied = new ArrayList<PermissionInfo>();
    List<PermissionInfo> deniedForGood = new ArrayList<PermissionInfo>();
    for (int i = 0; i < permissions.length; i++) {
      if (grantResults == null || i >= grantResults.length
          || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
        PermissionInfo info = new PermissionInfo(permissions[i]);
        denied.add(info);
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
          deniedForGood.add(info);
        }
      }
    }
    if (denied.isEmpty()) {
      deliverGranted();
      return;
    }
    if (!deniedForGood.isEmpty()) {
      String[] names = new String[deniedForGood.size()];
      for (int i = 0; i < names.length; i++) {
        names[i] = deniedForGood.get(i).getPermission();
      }
      Activity owner = findActivity(context);
      if (!callBack.onShowRationale(names) && owner != null && !owner.isFinishing()) {
        PermissionDialog dialog = new PermissionDialog(owner);
        dialog.updateMessage(deniedForGood);
        dialog.show();
      }
    }
    callBack.onDenied(denied);
    callBack.onResult();
  }

  public final void deliverGranted() {
    callBack.onGranted();
    callBack.onAllGranted();
    callBack.onResult();
  }

  /**
   * The Activity behind a Context (a view's context may wrap it), or null.
   */
  public static Activity findActivity(Context context) {
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }
}
