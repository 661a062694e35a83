/*
 * Declares the view-holding base for the game account chooser screen. The constructor passes the
 * binding component, root and slot count to ViewDataBinding and keeps five views as final fields.
 * The bound ChooseAccount lives in mAccount, is exposed by getAccount, and is set through the
 * abstract setAccount, which the Impl subclass implements with a rebind.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.openapi.ui.account.ChooseAccount;
import com.mellenia.mirbox.ui.common.HasEmptyViewRecyclerView;
import com.mellenia.mirbox.ui.common.widget.TitleBarTwo;

public abstract class FragmentGameChooseAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintText;

  @NonNull
  public final HasEmptyViewRecyclerView recyclerView;

  @NonNull
  public final TitleBarTwo titleBar;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView accountName;

  @Bindable
  public ChooseAccount mAccount;

  public FragmentGameChooseAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLogo, TextView hintText,
      HasEmptyViewRecyclerView recyclerView, TitleBarTwo titleBar, TextView loginButton,
      TextView accountName, TextView tvTiptitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintText = hintText;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.loginButton = loginButton;
    this.accountName = accountName;
  }

  public abstract void setAccount(@Nullable ChooseAccount account);

  /**
   * Returns whatever setAccount last stored, or null before any call.
   */
  @Nullable
  public ChooseAccount getAccount() {
    return mAccount;
  }
}
