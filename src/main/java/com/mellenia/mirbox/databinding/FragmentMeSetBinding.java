/*
 * Holds the view references and the bindable MeSet for a layout binding, and leaves setMeSet to a
 * subclass that writes MeSet values into the views. The constructor passes the binding component,
 * the root and the local field count to ViewDataBinding. It stores the views it is given in final
 * fields, so those references do not change for the life of the binding.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellenia.mirbox.business.me.settings.MeSet;
import com.mellenia.mirbox.common.widget.SmartRefreshLayout;

public abstract class FragmentMeSetBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final View divider;

  @Bindable
  public MeSet mMeSet;

  /**
   * _localFieldCount tells ViewDataBinding how many observed objects the subclass will register.
   */
  public FragmentMeSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, SimpleDraweeView avatar, LinearLayout container,
      SmartRefreshLayout refreshLayout, RelativeLayout relativeLayout, TextView titleText,
      TextView buttonText, TextView subtitleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.container= container;
    this.refreshLayout= refreshLayout;
    this.titleText = titleText;
    this.subTitleText = subtitleText;
    this.divider= divider;
  }

  /**
   * The parameter is nullable, so implementations must cope with the MeSet being cleared.
   */
  public abstract void setMeSet(@Nullable MeSet meSet);

}
