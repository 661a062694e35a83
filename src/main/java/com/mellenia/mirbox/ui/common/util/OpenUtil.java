/*
 * Launches external screens from an Activity. One path opens the picture library's gallery to pick
 * and square-crop one image, with the result delivered to the Activity under
 * PictureConfig.CHOOSE_REQUEST. The other sends an ACTION_VIEW intent for a URL.
 */
package com.mellenia.mirbox.ui.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.mellenia.mirbox.R;
import com.quararex.mcommon.util.StringUtil;
import com.quararex.mcommon.xwidget.ToastUtil;

public class OpenUtil {

    // 打开图片选择器，请求码为188
    public static void openImagePicker(Activity activity) {
        // Only images are listed, in a 3-column grid; the camera entry is off.
        PictureSelectionModel selector = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage());
        selector.theme(R.style.picture_QQ_style);
        selector.imageEngine(PictureImageEngine.getInstance());

        // Single selection with a 1:1 crop and the crop grid hidden, so the result is one square
        // image.
        selector.maxSelectNum(1);
        selector.imageSpanCount(3);
        selector.isCamera(false);
        selector.isEnableCrop(true);
        selector.withAspectRatio(1, 1);
        selector.showCropGrid(false);
        selector.selectionMode(PictureConfig.SINGLE);
        // The chosen image comes back through the Activity's onActivityResult with
        // PictureConfig.CHOOSE_REQUEST as the request code.
        selector.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 跳转到三方浏览器
     */
    public static void openUrl(Activity activity, String url) {
        // A null or empty URL returns without starting anything.
        if (StringUtil.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        // If no installed app handles the URI, the ActivityNotFoundException is caught and a toast
        // is shown instead of crashing.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            ToastUtil.show("未找到应用");
        }
    }
}
