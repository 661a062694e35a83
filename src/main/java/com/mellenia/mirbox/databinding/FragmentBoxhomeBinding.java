/*
 * Declares the views and the bindable BoxHomeViewModel of the box home screen: a title bar, a
 * banner, two RecyclerViews, an indicator view and a refresh layout. Each view is assigned once in
 * the constructor, after the base class is set up with the binding component, root and observable
 * slot count. setBoxHomeViewModel is abstract, so a subclass supplies it.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.mellenia.mirbox.business.home.BoxHomeViewModel;
import com.mellenia.mirbox.common.widget.SmartRefreshLayout;
import com.mellenia.mirbox.ui.common.widget.IndicatorView;
import com.mellenia.mirbox.ui.common.widget.TitleBarTwo;

public abstract class FragmentBoxhomeBinding extends ViewDataBinding {

    @NonNull
    public final TitleBarTwo titleBar;
  @NonNull
  public final BGABanner banner;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final IndicatorView indicatorView;
  @NonNull
  public final RecyclerView listRecyclerView;
  @NonNull
  public final SmartRefreshLayout refreshLayout;

    /**
     * Stays null until a subclass's setBoxHomeViewModel assigns it.
     */
    @Bindable
    public BoxHomeViewModel mBoxHomeViewModel;

  public FragmentBoxhomeBinding(Object _bindingComponent, View _root, int _localFieldCount, BGABanner banner, RecyclerView recyclerView,
      IndicatorView indicatorView, RecyclerView listRecyclerView, SmartRefreshLayout refreshLayout, TitleBarTwo titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.recyclerView = recyclerView;
    this.indicatorView = indicatorView;
    this.listRecyclerView = listRecyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

    public abstract void setBoxHomeViewModel(@Nullable BoxHomeViewModel boxHomeViewModel);
}
