/*
 * Declares the avatar and title bar views and the PersonSetInfo variable of a personal-settings
 * layout, which subclasses bind; setInfo is the one entry point for supplying data.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellenia.mirbox.business.me.myedit.PersonSetInfo;
import com.mellenia.mirbox.ui.common.widget.TitleBar;

public abstract class FragmentPersonSetBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatar;
    @NonNull
    public final com.mellenia.mirbox.ui.common.widget.TitleBar titleBar;
    /**
     * Holds the PersonSetInfo last passed to setInfo; it is null until one is set.
     */
    @Bindable
    public PersonSetInfo mInfo;
    public FragmentPersonSetBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView nicknameBackImv, ImageView sexBackImv, TitleBar titleBar, SimpleDraweeView avatar) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.titleBar = titleBar;
    }
    public abstract void setInfo(@Nullable PersonSetInfo Info);
}
