/*
 * Lays out up to three image tiles in one horizontal row. Each tile is inflated from
 * view_item_adaptive_imageview, sized to share the screen width after side padding and gaps, and
 * is 0.8 times as tall as it is wide. setImageCount sets imageCount and displayCount; without that
 * call, both stay at 3. setImages then rebuilds the tiles, choosing the image size, badges and the
 * total-count label from those two values.
 */
package com.mellenia.mirbox.ui.common.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellenia.mirbox.R;
import com.mellenia.mirbox.model.Image;
import com.quararex.mcommon.util.ScreenUtil;

import java.util.List;

// 自适应图片容器，每张图片等宽，高为宽的3.2/4
public class AdaptiveImageView extends LinearLayout {

    public int imageSpacing = 6; // 图片间距
    public int sidePadding = 36; // 左右边框间距
    public int imageCount = 3; // 图片总数
    public int displayCount = 3; // 显示的图片数
    public int screenWidth;

    public AdaptiveImageView(Context context) {
        super(context);
        init(context);
    }

    public AdaptiveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        // Uses the full screen width rather than the view's own width, so the tile math assumes
        // the row spans the screen.
        screenWidth = ScreenUtil.getScreenWidth(getContext());
        // These dp conversions replace the field defaults.
        sidePadding = ScreenUtil.dip2px(context, 18.0F);// 页面左右留空大小
        imageSpacing = ScreenUtil.dip2px(context, 3.0F); // 图片间留空宽度

        setOrientation(LinearLayout.HORIZONTAL);
    }

    // 设置图片总数，最多按3列显示
    public void setImageCount(int count) {
        imageCount = count;
        // Counts above 3 are capped at 3, for example 7 gives displayCount 3 while imageCount
        // stays 7.
        displayCount = imageCount > 3 ? 3 : imageCount;
    }

    public void setImages(List<Image> images) {
        // A null or empty list, or imageCount 0, returns before removeAllViews, so tiles from an
        // earlier call stay.
        if (images == null || images.size() == 0 || imageCount == 0) {
            return;
        }

        removeAllViews();
        // One frame is added per displayed tile, up to displayCount, matching the reserved width.
        for (int i = 0; i < images.size() && i < displayCount; i++) {
            LinearLayout frame = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_item_adaptive_imageview, null);
            // Example: screenWidth 1080, sidePadding 54 and imageSpacing 9 with 3 tiles give (1080
            // - 108 - 18) / 3 = 318 px wide and (int)(318 * 0.8) = 254 px high.
            int imageWidth = (screenWidth - sidePadding * 2 - imageSpacing * (displayCount - 1)) / displayCount;

            LayoutParams params = new LayoutParams(imageWidth, (int) (imageWidth * 3.2 / 4.0));
            // 右间距
            if (i != imageCount - 1) {
                params.setMargins(0, 0, imageSpacing, 0);
            }

            // The same size params go on both the inner adaptive_layout and the frame.
            frame.findViewById(R.id.adaptive_layout).setLayoutParams(params);
            frame.setLayoutParams(params);
            SimpleDraweeView draweeView = frame.findViewById(R.id.adaptive_img);

            // 单张图显示middle图，多张显示small图
            draweeView.setImageURI(imageCount == 1 ? Uri.parse(images.get(i).middle) : Uri.parse(images.get(i).small));

            // file_type "gif" and "img_long" each reveal their own overlay badge in the tile.
            if ("gif".equals(images.get(i).file_type)) {
                frame.findViewById(R.id.adaptive_gif).setVisibility(VISIBLE);
            }
            if ("img_long".equals(images.get(i).file_type)) {
                frame.findViewById(R.id.adaptive_long_image).setVisibility(VISIBLE);
            }

            // 超过3张时，在最后一张显示的图片上显示图片总数
            if (imageCount > 3 && i == displayCount - 1) {
                // With 7 images, the third tile shows "7" on top of its image.
                frame.findViewById(R.id.adaptive_image_count).setVisibility(VISIBLE);
                ((TextView) frame.findViewById(R.id.adaptive_image_count)).setText(imageCount + "");
            }

            addView(frame);
        }
    }
}
