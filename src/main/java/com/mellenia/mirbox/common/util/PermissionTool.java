/*
 * Shows a confirm dialog explaining a missing permission, whose confirm button opens this app's
 * system settings page.
 */
package com.mellenia.mirbox.common.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.mellenia.mirbox.common.binding.OnClickCallback;
import com.mellenia.mirbox.ui.common.util.DialogHelper;

public class PermissionTool {
    public static void showCameraPermissionTip(FragmentActivity activity){
        String msg = "在设置-应用-叨鱼-权限中开启相机权限，以正常使用拍照、视频、扫一扫等功能";
        showPermissionDialog(activity, msg);
    }

    public static void showPermissionDialog(FragmentActivity activity, String msg){
        // The confirm callback opens settings, and the cancel button is given a null callback.
        DialogHelper.showConfirm2Dialog(activity, msg, "去设置", new OnClickCallback() {
            @Override
            public void onClicked() {
                try {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package URI selects this app's details screen in system settings.
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }, "取消", null);
    }

}
