/*
 * Reacts to the camera permission request made by AddPhotoItemClickListener: when granted it
 * starts the camera relay for the listener's widget; when denied it shows a camera permission tip.
 */
package com.mellenia.mirbox.ui.common.widget.img;

import com.cyriria.permission.PermissionInfo;
import com.cyriria.permission.ResultCallBack;
import com.mellenia.mirbox.common.util.PermissionTool;

import java.util.List;

public class AddPhotoPermissionCallback extends ResultCallBack
{
    public final AddPhotoItemClickListener listener;
    
    public AddPhotoPermissionCallback(AddPhotoItemClickListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void onGranted()
    {
        
        // The widget becomes BridgeActivity's static callback, so the capture returns through its
        // onCameraResult.
        BridgeActivity.startCamera(listener.activity, listener.photo);
    }
    
    @Override
    public void onDenied(List<PermissionInfo> permissionInfoList)
    {
        PermissionTool.showCameraPermissionTip(listener.activity);
    }
}
