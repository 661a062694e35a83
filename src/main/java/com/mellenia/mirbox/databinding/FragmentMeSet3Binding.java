/*
 * Declares the view-holding base for a settings screen layout. The constructor passes the binding
 * component, root and observable-slot count to ViewDataBinding and keeps the avatar image, the
 * refresh layout and the title text as final fields. The bindable settings field holds the bound
 * MeSet.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellenia.mirbox.business.me.settings.MeSet;
import com.mellenia.mirbox.common.widget.SmartRefreshLayout;

public abstract class FragmentMeSet3Binding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  public MeSet settings;

  public FragmentMeSet3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatarView, SmartRefreshLayout refreshLayout, RelativeLayout layoutAvatar,
      TextView titleText, View vBottomDragingCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }
}
