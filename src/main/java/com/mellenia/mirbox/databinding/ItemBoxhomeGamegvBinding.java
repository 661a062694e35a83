/*
 * Declares the abstract binding for the game card layout. It keeps the cover image and game name
 * views handed in by its subclass, plus the two @Bindable inputs, the game entry and the view
 * model, which ItemBoxhomeGamegvBindingImpl writes in its setters and reads when binding and on
 * clicks.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellenia.mirbox.business.home.BoxHomeViewModel;
import com.mellenia.mirbox.model.BoxHomeIndexColumnResponse;

public abstract class ItemBoxhomeGamegvBinding extends ViewDataBinding {

    @Bindable
    public BoxHomeIndexColumnResponse.IndexColumn.GameList mGameList;

    @Bindable
    public BoxHomeViewModel mViewModel;

    @NonNull
    public final SimpleDraweeView gameCoverImage;

    @NonNull
    public final TextView tvGameName;

    /**
     * The local field count goes straight to ViewDataBinding; of the four views passed in, only
     * the cover image and name are stored.
     */
    public ItemBoxhomeGamegvBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView gameCoverImage, TextView tvGameName, LinearLayout llTag, RelativeLayout rlImage) {
        super(_bindingComponent, _root, _localFieldCount);

        this.gameCoverImage = gameCoverImage;
        this.tvGameName = tvGameName;
    }
}
