package com.mellenia.mirbox.ui.common.widget.img;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.quararex.mcommon.support.image.add.BigImageFragment;
import com.quararex.mcommon.util.ImageSelecter;
import com.quararex.mcommon.util.L;

import java.util.ArrayList;

/**
 * Relay activity. Start parameters and the result target live in static fields, so only one
 * request can be pending at a time.
 */
public class BridgeActivity extends FragmentActivity
{
    
    public final static int MODE_CAMERA = 1;
    
    public final static int MODE_ALBUM = 2;

    public final static int MODE_PREVIEW = 3;
    
    /**
     * Set by the start methods and cleared in onDestroy, unless the relay is only recreated. A
     * result arriving with no callback is dropped.
     */
    public static AddImgGoOtherCallback callback;

    public static int mode;

    public static int previewPosition;

    public static ArrayList previewImages;

    public static int albumLimit;
    
    /**
     * 启动到相机
     */
    public static void startCamera(Activity activity, AddImgGoOtherCallback callback) {
        // mode must be set before startActivity because onCreate reads it to pick the screen.
        mode = MODE_CAMERA;
        BridgeActivity.callback = callback;
        activity.startActivity(new Intent(activity, BridgeActivity.class));
    }

    /**
     * 打开相机
     */
    public void openCamera()
    {
        ImageSelecter.takePhoto(this);
    }
    
    /**
     * 在这里 处理所有图片选择的界面跳转后的结果回调
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        Intent data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.log("onActivityResult", "requestCode=" + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is forwarded. REQUEST_CAMERA goes to onCameraResult, REQUEST_ALBUM to
        // onAlbumResult and BigImageFragment.REQUEST_CODE to onDeleteResult. Every outcome
        // finishes the relay.
        if (resultCode == RESULT_OK && callback != null) {
            if (requestCode == ImageSelecter.REQUEST_CAMERA) {
                callback.onCameraResult(requestCode, resultCode, data);
            } else if (requestCode == ImageSelecter.REQUEST_ALBUM) {
                callback.onAlbumResult(requestCode, resultCode, data);
            } else if(requestCode == BigImageFragment.REQUEST_CODE){
                callback.onDeleteResult(requestCode, resultCode, data);
            }

            finish();
        }else{
            finish();
        }
    
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // A relay recreated by a configuration change waits for the screen it already opened.
        if (savedInstanceState != null) {
            return;
        }

        switch (mode) {
            case MODE_CAMERA:
                openCamera();
                break;
            case MODE_ALBUM:
                ImageSelecter.selectImages(this, albumLimit);
                break;
            case MODE_PREVIEW:
                BigImageFragment.start(this, previewPosition, previewImages);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the statics releases the widget and the preview list once the relay closes;
        // a relay that is only recreated keeps them for its result.
        if (!isChangingConfigurations()) {
            callback = null;
            previewImages = null;
        }
        super.onDestroy();
    }

    /**
     * 预览图片
     */
    public static void startPreview(Activity activity,AddImgGoOtherCallback callback, int currentPosition, ArrayList imageList) {
        mode = MODE_PREVIEW;
        previewPosition = currentPosition;
        previewImages = imageList;
        BridgeActivity.callback = callback;
        activity.startActivity(new Intent(activity, BridgeActivity.class));
    }

    public static void startAlbum(Activity activity, int limit, AddImgGoOtherCallback callback) {
        mode = MODE_ALBUM;
        albumLimit=limit;
        BridgeActivity.callback = callback;
        activity.startActivity(new Intent(activity, BridgeActivity.class));
    }

}
