/*
 * Abstract binding base for the area and role picker dialog. It keeps the header image, the area
 * and role RecyclerViews and the title TextView as final fields, and holds the
 * AreaAndRoleSelectViewModel as bindable state. The concrete binding fills these fields from its
 * view array and implements setViewModel.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenia.mirbox.business.recharge.AreaAndRoleSelectViewModel;

public abstract class DialogAreaRoleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView areaList;
    @NonNull
    public final RecyclerView roleList;
    @NonNull
    public final TextView titleText;

    @Bindable
    public AreaAndRoleSelectViewModel mViewModel;
    public DialogAreaRoleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , RecyclerView areaList
        , RecyclerView roleList
        , TextView titleText
        , RelativeLayout view_title_content
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.areaList = areaList;
        this.roleList = roleList;
        this.titleText = titleText;
    }

    /**
     * DialogAreaRoleBindingImpl implements this by registering the model at local slot 2, setting
     * bit 0x4 and requesting a rebind.
     */
    public abstract void setViewModel(@Nullable AreaAndRoleSelectViewModel viewModel);
}
