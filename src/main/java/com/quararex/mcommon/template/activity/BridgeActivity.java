package com.quararex.mcommon.template.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.quararex.mcommon.R;
import com.quararex.mcommon.support.image.add.BigImageFragment;
import com.quararex.mcommon.template.interfaces.TemplateImgGoOtherCallback;
import com.quararex.mcommon.util.ImageSelecter;
import com.quararex.mcommon.util.L;

import java.util.ArrayList;

/**
 * Callers set the static fields before starting it, and mode selects what onCreate does.
 */
public class BridgeActivity extends FragmentActivity {

    public static TemplateImgGoOtherCallback callback;
    public static int selectLimit;
    public static int position;
    public static ArrayList images;
    public static int mode;

    public void selectImage(){
        ImageSelecter.selectSingleImage(BridgeActivity.this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.log("onActivityResult","requestCode="+requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result closes the activity without calling callback.
        if (resultCode != RESULT_OK) {
            finish();
        } else {
            // callback must be non-null for code 2, ImageSelecter.REQUEST_ALBUM (the album pick
            // started here) and BigImageFragment.REQUEST_CODE. Any other code finishes without a
            // call.
            if(requestCode == 2){
                callback.onPickResult(requestCode,resultCode,data);
            }else if(requestCode == ImageSelecter.REQUEST_ALBUM){
                callback.onEditResult(requestCode,resultCode,data);
            }
            else if(requestCode == BigImageFragment.REQUEST_CODE){
                callback.onCameraResult(requestCode,resultCode,data);
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bridge);
        // Recreated by a configuration change, it waits for the screen it already opened.
        if (savedInstanceState != null) {
            return;
        }
        // 1 picks one image, 2 picks up to selectLimit, and 3 shows images from position. Any
        // other mode only shows the layout.
        switch (mode){
            case 1:
                selectImage();
                break;
            case 2:
                ImageSelecter.selectImages(this,selectLimit);
                break;
            case 3:
                BigImageFragment.show(this,position,images);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Drops the static references to callback and images, unless the activity is only
        // recreated and still waits for its result. selectLimit, position and mode keep their
        // values for the next launch.
        if (!isChangingConfigurations()) {
            callback = null;
            images = null;
        }
        super.onDestroy();
    }
}
