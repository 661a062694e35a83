/*
 * Dialog that shows an animated loading image: onCreate inflates the layout and finds the image
 * view, and every show loads the loading_in drawable into it through Fresco with animation
 * autoplay.
 */
package com.mellenia.mirbox.base;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellenia.mirbox.R;

public class LoadingDialog extends Dialog {
    public SimpleDraweeView gifView;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog);
        gifView = findViewById(R.id.loadingGif);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public void show() {
        // super.show comes first because the first show triggers onCreate, which assigns gifView;
        // setting a controller earlier would leave no view to set it on.
        super.show();
        String url = buildResourceUri(getContext(), R.drawable.loading_in);
        Uri uri = Uri.parse(url);
        PipelineDraweeControllerBuilder pipelineDraweeControllerBuilder;
        try {
            pipelineDraweeControllerBuilder = Fresco.newDraweeControllerBuilder().setUri(uri);
            pipelineDraweeControllerBuilder.setAutoPlayAnimations(true);
            AbstractDraweeController controller = pipelineDraweeControllerBuilder.build();
            gifView.setController(controller);
        } catch (Exception e) {
            // A failed Fresco load is only printed, and the dialog stays shown without its
            // animation.
            e.printStackTrace();
        }
    }

    public static String buildResourceUri(Context context, int resId) {
        return String.format("res://%s/%d", context.getPackageName(), resId);
    }
}
