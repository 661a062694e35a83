/*
 * Data-binding adapters for three XML attributes: a click callback with repeat-tap filtering,
 * Fresco image loading from a url or a local path, and ListView item clicks reported with header
 * rows removed from the position.
 */
package com.mellenia.mirbox.common.binding;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.quararex.mcommon.util.FastClickChecker;

public class Adapter {

    /**
     * 点击回调
     * @param view
     * @param clickCallback
     */
    @androidx.databinding.BindingAdapter("android:onClickCallback")
    public static void setOnClickCallback(final View view, final OnClickCallback clickCallback) {
        view.setOnClickListener(new View.OnClickListener() {
            // One checker per listener, and so per view, so repeat taps on this view are dropped
            // without affecting any other view.
            FastClickChecker clickChecker = new FastClickChecker();
            @Override
            public void onClick(View v) {
                if (clickChecker.isFastClick()) {
                    return;
                }
                if (clickCallback != null) {
                    clickCallback.onClicked();
                }
            }
        });
    }

    @androidx.databinding.BindingAdapter("frescoUrl")
    public static void setFrescoUrl(SimpleDraweeView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.contains("://")) {
                url = "file://" + url;
            }

            ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
            // Resizing is only requested once the view has been laid out; before that its width
            // and height are 0 and the image is decoded at full size.
            if (imageView.getWidth() != 0 && imageView.getHeight() != 0) {
                requestBuilder.setResizeOptions(new ResizeOptions(imageView.getWidth(), imageView.getHeight()));
            }

            int startIndex = url.lastIndexOf("/");
            if (startIndex != -1) {
                String imageName = url.substring(startIndex + 1);
                int endIndex = imageName.lastIndexOf("?");
                if (endIndex != -1) {
                    imageName = imageName.substring(0, endIndex);
                }

                if (imageName.toLowerCase().endsWith(".jpg") ||
                        imageName.toLowerCase().endsWith(".jpeg")) {
                    ImageDecodeOptionsBuilder imageDecodeOptionsBuilder = new ImageDecodeOptionsBuilder();
                    // JPEGs have no alpha channel, so they are decoded into 16-bit RGB_565
                    // bitmaps, which take half the memory of the default 32-bit format.
                    imageDecodeOptionsBuilder.setBitmapConfig(Bitmap.Config.RGB_565);
                    imageDecodeOptionsBuilder.setDecodePreviewFrame(true);
                    requestBuilder.setImageDecodeOptions(imageDecodeOptionsBuilder.build());
                }
            }

            ImageRequest request = requestBuilder.build();
            PipelineDraweeControllerBuilder frescoBuilder = (PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder();
            frescoBuilder.setImageRequest(request);
            imageView.setController(frescoBuilder.build());
        }
    }

    @androidx.databinding.BindingAdapter("onItemClick")
    public static void setOnItemClick(final ListView listView, final IOnItemClick listener) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                if (listener != null) {
                    // Header rows are subtracted and the result is clamped into the adapter's
                    // range. With one header and a count of 4, position 0 gives max(-1, 0) = 0 and
                    // position 3 gives min(2, 3) = 2.
                    int adjustedPosition = Math.min(Math.max(position - listView.getHeaderViewsCount(), 0), parent.getAdapter().getCount() - 1);
                    listener.onItemClick(adjustedPosition);
                }
            }
        });

    }

}
