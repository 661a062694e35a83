/*
 * Holds the views of the account game list layout that callers reach by name (a text view, a
 * RecyclerView with an empty view, a refresh layout and a title bar) and the bindable
 * AcctGameList. All of the views are passed in once through the constructor, and assigning the
 * list is left to setAcctGameList in a subclass.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.business.me.gameacct.AcctGameList;
import com.mellenia.mirbox.common.widget.SmartRefreshLayout;
import com.mellenia.mirbox.ui.common.HasEmptyViewRecyclerView;
import com.mellenia.mirbox.ui.common.widget.TitleBarTwo;

public abstract class FragmentAcctGameListBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;
  @NonNull
  public final HasEmptyViewRecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final TitleBarTwo titleBar;

    @Bindable
    public AcctGameList mAcctGameList;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding as the number of observable slots.
   */
  public FragmentAcctGameListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, HasEmptyViewRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TitleBarTwo titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

    public abstract void setAcctGameList(@Nullable AcctGameList acctGameList);
}
