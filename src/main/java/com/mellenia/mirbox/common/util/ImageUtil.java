/*
 * Asks for camera permission and, once it is granted, opens the image selector from an activity or
 * fragment, optionally with a path. On denial it shows a dialog that leads to the app's settings
 * page.
 */
package com.mellenia.mirbox.common.util;

import android.Manifest;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyriria.permission.PermissionInfo;
import com.cyriria.permission.PermissionUtil;
import com.cyriria.permission.ResultCallBack;
import com.quararex.mcommon.util.ImageSelecter;
import com.quararex.mcommon.util.StringUtil;

import java.util.List;

public class ImageUtil {
    public static void pickImage(FragmentActivity activity){
    // A null path makes the granted branch call the selector without a path.
    pickImageWithPath(activity, null);
}

    public static void pickImage(Fragment fragment){
        pickImageWithPath(fragment, null);
    }

    public static void pickImageWithPath(FragmentActivity activity, String path){
        PermissionUtil.Builder builder = PermissionUtil.with(activity);
        // Only CAMERA is requested, so the selector runs whenever that one permission is granted.
        builder.permission(Manifest.permission.CAMERA);
        builder.request(new ResultCallBack() {
            @Override
            public void onGranted() {
                if(StringUtil.isEmpty(path)) {
                    ImageSelecter.selectImage(activity);
                }else{
                    ImageSelecter.selectImage(activity, path);
                }
            }
            @Override
            public void onDenied(List<PermissionInfo> list) {
                // The tip dialog offers a button that opens this app's system settings page.
                PermissionTool.showCameraPermissionTip(activity);

            }
        });
    }

    public static void pickImageWithPath(Fragment fragment, String path){

        // The fragment must be attached, because its activity is used both for the permission
        // request and for the denial dialog.
        FragmentActivity activity = fragment.getActivity();
        PermissionUtil.Builder builder = PermissionUtil.with(activity);
        builder.permission(Manifest.permission.CAMERA);
        builder.request(new ResultCallBack() {
            @Override
            public void onGranted() {
                if(StringUtil.isEmpty(path)) {
                    ImageSelecter.selectImage(fragment);
                }else{
                    ImageSelecter.selectImage(fragment, path);
                }
            }
            @Override
            public void onDenied(List<PermissionInfo> list) {
                PermissionTool.showCameraPermissionTip(activity);

            }
        });
    }
}
