package com.mellenia.mirbox.ui.common.widget.img;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.mellenia.mirbox.R;
import com.mellenia.mirbox.ui.common.util.PictureImageEngine;
import com.quararex.mcommon.support.image.add.BigImageFragment;
import com.quararex.mcommon.util.ImageSelecter;
import com.quararex.mcommon.util.L;

import java.util.ArrayList;

/**
 * 中转页面：打开图片选择或预览，并把结果回调给 AddImgGoOtherCallback
 **/
public class BridgeActivitySelectorQQ extends FragmentActivity {

    /**
     * Start parameters shared with onCreate through static fields, which allows one pending
     * request at a time.
     */
    public static int mode;
    public static int previewPosition;
    public static ArrayList previewImages;
    public static AddImgGoOtherCallback callback;
    public static int albumLimit;

    /**
     * Mode values match BridgeActivity: 2 is album and 3 is preview.
     */
    public final static int MODE_ALBUM = 2;
    public final static int MODE_PREVIEW = 3;

    public static void startAlbum(Activity activity, int limit, AddImgGoOtherCallback callback) {
        mode = MODE_ALBUM;
        albumLimit = limit;
        BridgeActivitySelectorQQ.callback = callback;
        activity.startActivity(new Intent(activity, BridgeActivitySelectorQQ.class));
    }

    /**
     * The request code PictureConfig.CHOOSE_REQUEST here must match the value checked in
     * onActivityResult.
     */
    public void openPictureSelector() {
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
        pictureSelectionModel.theme(R.style.picture_QQ_style);
        pictureSelectionModel.imageEngine(PictureImageEngine.getInstance());
        pictureSelectionModel.maxSelectNum(albumLimit);
        pictureSelectionModel.selectionMode(PictureConfig.MULTIPLE);
        pictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void openCamera() {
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
        // CHOOSE_REQUEST is this selector's album request. The camera, album and delete codes
        // are handled as in BridgeActivity, and all paths finish the relay.
        if (resultCode == RESULT_OK && callback != null) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                callback.onAlbumResult(requestCode, resultCode, data);
            }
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
            // Camera mode reuses BridgeActivity's MODE_CAMERA value, which is 1.
            case BridgeActivity.MODE_CAMERA:
                openCamera();
                break;
            case MODE_ALBUM:
                openPictureSelector();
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

}
