/*
 * Base type for a head-image list item binding: it holds the SimpleDraweeView avatarView passed in
 * by a subclass constructor and the bindable mHeadImg variable.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellenia.mirbox.business.me.myedit.ItemHeadImg;

public abstract class ItemSelectHeadImgListBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatarView;
    @Bindable
    public ItemHeadImg mHeadImg;

    /**
     * avatarView is stored as given, so callers reach it directly.
     */
    public ItemSelectHeadImgListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SimpleDraweeView avatarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
    }
}
