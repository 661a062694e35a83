package com.mellenia.mirbox.ui.common.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

/**
 * Shows the pictures of the picture selector (PictureSelector): the selector asks the app that opens it
 * for the loader of its pictures. They load with Picasso, the app's loader of local pictures; a path
 * with a scheme (content://, file://, http...) loads as a URI, any other as a file.
 */
public class PictureImageEngine implements ImageEngine {

    private static final PictureImageEngine INSTANCE = new PictureImageEngine();

    public static PictureImageEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        request(context, url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                          final OnImageCompleteCallback callback) {
        if (callback != null) {
            callback.onShowLoading();
        }
        request(context, url).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            public void onError() {
                if (callback != null) {
                    callback.onHideLoading();
                }
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        loadGridImage(context, url, imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        request(context, url).fit().centerCrop().into(imageView);
    }

    private static RequestCreator request(Context context, String url) {
        return url != null && url.contains("://")
                ? Picasso.with(context).load(Uri.parse(url))
                : Picasso.with(context).load(new File(url == null ? "" : url));
    }
}
