/*
 * Declares the view-holding base for a game-account detail list screen, built on the data-binding
 * ViewDataBinding class. The constructor forwards the binding component, root view and
 * observable-slot count to the base and keeps six views as final fields so callers can reach them
 * directly. The bound GameAcctListDetail sits in mDetail, and setDetail, implemented by the Impl
 * subclass, stores it and schedules the rebind that refreshes the views.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellenia.mirbox.business.me.gameacct.GameAcctListDetail;
import com.mellenia.mirbox.common.widget.SmartRefreshLayout;
import com.mellenia.mirbox.ui.common.HasEmptyViewRecyclerView;
import com.mellenia.mirbox.ui.common.widget.TitleBarTwo;

public abstract class FragmentGameAcctDetailListBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView gameIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final HasEmptyViewRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarTwo titleBar;

  @NonNull
  public final TextView gameName;

  /**
   * The subclass reads this when binding views and when the title-bar left button is clicked; null
   * is allowed, and the views are then bound with null values.
   */
  @Bindable
  public GameAcctListDetail mDetail;

  public FragmentGameAcctDetailListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView gameIcon, TextView emptyText,
      LinearLayoutCompat llGameInfo, HasEmptyViewRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TitleBarTwo titleBar, TextView gameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameIcon = gameIcon;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.gameName = gameName;
  }

  public abstract void setDetail(@Nullable GameAcctListDetail detail);
}
