/*
 * Exposes the views of a game pay detail screen: a game icon, a content layout, the list of pay
 * options, a title bar and four click-guarded text buttons, together with the bindable
 * GamePayViewModel. Callers reach the views through these final fields, and subclasses implement
 * setViewModel to attach the model.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellenia.mirbox.business.pay.GamePayViewModel;
import com.mellenia.mirbox.common.widget.appbar.NoFastClickTextView;
import com.mellenia.mirbox.ui.common.widget.TitleBar;

public abstract class ActivityGamepayDetailBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView gameIcon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView payOptionList;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final NoFastClickTextView primaryTextButton;
    @NonNull
    public final NoFastClickTextView secondaryTextButton;
    @NonNull
    public final NoFastClickTextView tertiaryTextButton;
    @NonNull
    public final NoFastClickTextView quaternaryTextButton;
    @Bindable
    public GamePayViewModel mViewModel;
    /**
     * rootLayout is taken as a parameter but, unlike the other eight views, it is not stored in a
     * field, so it cannot be reached through this class.
     */
    public ActivityGamepayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView gameIcon, LinearLayout contentLayout, RecyclerView payOptionList, RelativeLayout rootLayout, TitleBar titleBar, NoFastClickTextView primaryTextButton, NoFastClickTextView secondaryTextButton, NoFastClickTextView tertiaryTextButton, NoFastClickTextView quaternaryTextButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameIcon = gameIcon;
        this.contentLayout = contentLayout;
        this.payOptionList = payOptionList;
        this.titleBar = titleBar;
        this.primaryTextButton = primaryTextButton;
        this.secondaryTextButton = secondaryTextButton;
        this.tertiaryTextButton = tertiaryTextButton;
        this.quaternaryTextButton = quaternaryTextButton;
    }

    /**
     * The model is given to the subclass, which decides how it is stored and when the views are
     * refreshed.
     */
    public abstract void setViewModel(@Nullable GamePayViewModel viewModel);
}
