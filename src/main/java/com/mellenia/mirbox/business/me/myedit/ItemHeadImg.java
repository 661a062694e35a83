/*
 * Wraps one default avatar choice as a bindable list item: it keeps the image entry, exposes its
 * original URL for display, and turns a click into a call of the caller's ICallback with this item
 * as the argument.
 */
package com.mellenia.mirbox.business.me.myedit;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.mellenia.mirbox.common.binding.OnClickCallback;
import com.mellenia.mirbox.common.callback.ICallback;
import com.mellenia.mirbox.model.DefaultHeadImgListResponse;

public class ItemHeadImg extends BaseObservable {
    public DefaultHeadImgListResponse.DefaultHeadImg headImg;

    /**
     * 原图的链接
     */
    public String originalUrl;

    public OnClickCallback clickCallback;

    public ItemHeadImg(DefaultHeadImgListResponse.DefaultHeadImg headImg, final ICallback<ItemHeadImg> callback) {
        this.headImg = headImg;
        // Copied once here, so getOriginalUrl keeps this value even if headImg.original changes
        // later.
        originalUrl = headImg.original;

        clickCallback = new OnClickCallback() {
            @Override
            public void onClicked() {
                callback.callback(ItemHeadImg.this);
            }
        };
    }

    public DefaultHeadImgListResponse.DefaultHeadImg getHeadImg() {
        return headImg;
    }

    public OnClickCallback getClickCallback() {
        return clickCallback;
    }

    @Bindable
    public String getOriginalUrl() {
        return originalUrl;
    }
}
