/*
 * Builds a dialog that tells the user the app is missing permissions and offers Cancel or a jump
 * to the app's system settings page. updateMessage rewrites the text from a list of missing
 * permissions by mapping each Android permission name to a Chinese group label. show displays the
 * dialog only if it is not already visible, and the static openAppSettings can be used without a
 * dialog.
 */
package com.cyriria.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.mirovik.qihang.gpermission.R;

import java.util.List;

public class PermissionDialog {
  public AlertDialog dialog;

  /**
   * Read when Cancel is clicked, so it can be set after construction; null means Cancel only
   * dismisses.
   */
  public OnCancelListener cancelListener;

  public interface OnCancelListener {
    public void onCancel();
  }

  /**
   * 设置取消按钮监听
   *
   * @param cancelListener 监听器
   */
  public void setOnCancelListener(OnCancelListener cancelListener) {
    this.cancelListener = cancelListener;
  }

  public PermissionDialog(final Context context) {
    if (dialog == null) {
      // setCancelable(false) means only the two buttons close the dialog; the message is generic
      // until updateMessage replaces it.
      dialog = new AlertDialog.Builder(context).setCancelable(false)
          .setTitle("友情提示")
          .setMessage(context.getString(R.string.app_name) + "运行缺少权限。请点击\"设置\"-\"权限\"打开所需权限。")
          .setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialogInterface, int i) {
              dialogInterface.dismiss();
              //如果设置了取消监听
              if (cancelListener != null) {
                cancelListener.onCancel();
              }
            }
          })
          .setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialogInterface, int i) {
              // The settings path does not call cancelListener, so the listener hears only the
              // Cancel button.
              openAppSettings(context);
              dialogInterface.dismiss();
            }
          })
          .create();
    }
  }

  public void updateMessage(List<PermissionInfo> l) {

    // Empty list gives "<app>运行缺少权限。…"; for [CAMERA, RECORD_AUDIO] the loop gives
    // "<app>运行缺少相机、麦克风权限。…".
    StringBuilder s = new StringBuilder(dialog.getContext().getString(R.string.app_name) + "运行缺少");
    for (int i = 0, j = l.size(); i < j; i++) {
      PermissionInfo p = l.get(i);
      String text = "";
      // A null permission name makes the string switch throw NullPointerException; names not
      // listed leave text empty.
      switch (p.getPermission()) {
        case "android.permission.READ_CALENDAR":
        case "android.permission.WRITE_CALENDAR":
          text = "日历";
          break;

        case "android.permission.CAMERA":
          text = "相机";
          break;

        case "android.permission.READ_CONTACTS":
        case "android.permission.WRITE_CONTACTS":
          text = "通讯录";
          break;

        case "android.permission.GET_ACCOUNTS":
          // Grouped with the contacts label, so READ_CONTACTS plus GET_ACCOUNTS shows 通讯录 twice.
          text = "通讯录";
          break;

        case "android.permission.ACCESS_FINE_LOCATION":
        case "android.permission.ACCESS_COARSE_LOCATION":
          text = "位置信息";
          break;

        case "android.permission.READ_PHONE_STATE":
        case "android.permission.CALL_PHONE":
        case "android.permission.READ_CALL_LOG":
        case "android.permission.WRITE_CALL_LOG":
        case "android.permission.USE_SIP":
        case "android.permission.PROCESS_OUTGOING_CALLS":
          text = "电话";
          break;

        case "android.permission.BODY_SENSORS":
          text = "身体传感器";
          break;

        case "android.permission.SEND_SMS":
        case "android.permission.RECEIVE_SMS":
        case "android.permission.READ_SMS":
        case "android.permission.RECEIVE_WAP_PUSH":
        case "android.permission.RECEIVE_MMS":
          text = "短信";
          break;

        case "android.permission.READ_EXTERNAL_STORAGE":
        case "android.permission.WRITE_EXTERNAL_STORAGE":
          text = "存储空间";
          break;

        case "android.permission.RECORD_AUDIO":
          text = "麦克风";
          break;
      }
      s.append(text);
      //如果不是最后一个权限申请 则拼接顿号
      if (i != j - 1) {
        s.append("、");
      }
    }
    s.append("权限。请点击\"设置\"-\"权限\"打开所需权限。");

    dialog.setMessage(s.toString());
  }

  public void show() {
    if (dialog != null) {
      // Prevents a second show call while the dialog is already on screen.
      if (!dialog.isShowing()) {
        dialog.show();
      }
    }
  }

  public static void openAppSettings(Context context) {
    Intent intent = new Intent();
    int sdkVersion = Build.VERSION.SDK_INT;
    // From GINGERBREAD on, the package-scoped details screen is opened by action and URI; older
    // releases target the component directly.
    if (sdkVersion >= Build.VERSION_CODES.GINGERBREAD) {
      intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      intent.setData(Uri.fromParts("package", context.getPackageName(), null));
    } else {
      intent.setAction(Intent.ACTION_VIEW);
      intent.setClassName("com.android.settings",
          "com.android.settings.InstalledAppDetails");
      String str = "com.android.settings.ApplicationPkgName";
      // FROYO reads the package name from the "pkg" extra, and releases before it read the longer
      // key.
      if (sdkVersion == Build.VERSION_CODES.FROYO){
        str = "pkg";
      }
      intent.putExtra(str, context.getPackageName());
    }
    // Needed so that a Context that is not an Activity can start the settings screen.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
