/*
 * Declares the binding for one game account detail row. It holds a bindable detail entry and click
 * listener, three ImageFilterView images and two TextViews for name and info. The class is
 * abstract, so the binding logic is left to a subclass.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.business.me.gameacct.GameAcctListDetail;
import com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse;

public abstract class ItemGameAcctDetailBinding extends ViewDataBinding {
    @Bindable
    public GameAcctDetailListResponse.GameAcctDetail mDetail;

    @Bindable
    public GameAcctListDetail.AcctDetailClickLis mClickListener;
    @NonNull
    public final ImageFilterView iconView;
    @NonNull
    public final ImageFilterView avatarView;
    @NonNull
    public final ImageFilterView badgeView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView infoView;

    /**
     * Each of the five views passed in is stored as a final field under the same name, and the
     * local field count is passed on to ViewDataBinding.
     */
    public ItemGameAcctDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageFilterView iconView, ImageFilterView avatarView, ImageFilterView badgeView, TextView nameView,
        TextView infoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.avatarView = avatarView;
        this.badgeView = badgeView;
        this.nameView = nameView;
        this.infoView = infoView;
    }
}
