/*
 * Declares the abstract binding for a list-style game row. It holds the row's icon, name and
 * corner image views passed in by a subclass, plus @Bindable fields for the game entry and the
 * view model; nothing in this class writes those two fields.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellenia.mirbox.business.home.BoxHomeViewModel;
import com.mellenia.mirbox.model.BoxHomeIndexColumnResponse;

public abstract class ItemBoxhomeGamelvBinding extends ViewDataBinding {

    @Bindable
    public BoxHomeIndexColumnResponse.IndexColumn.GameList mGameList;

    @Bindable
    public BoxHomeViewModel mViewModel;

    @NonNull
    public final SimpleDraweeView gameIconImage;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final SimpleDraweeView gameCornerImage;

    /**
     * The local field count goes straight to ViewDataBinding; the three image and text views are
     * stored exactly as given, and the RelativeLayout argument is not kept.
     */
    public ItemBoxhomeGamelvBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView gameIconImage, TextView tvGameName, SimpleDraweeView gameCornerImage, RelativeLayout llMain) {
        super(_bindingComponent, _root, _localFieldCount);

        this.gameIconImage = gameIconImage;
        this.tvGameName = tvGameName;
        this.gameCornerImage = gameCornerImage;
    }
}
