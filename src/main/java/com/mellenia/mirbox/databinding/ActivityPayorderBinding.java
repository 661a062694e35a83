/*
 * Declares the view references and two bindable inputs, a PayOrderViewModel and a
 * PayOrderListPagerAdapter, for the pay order list screen. A concrete subclass supplies the views
 * and implements both setters, so setting either input schedules a rebind. The indicator, tab
 * texts and title bar are filled from the model. The view pager is built from the adapter together
 * with the model's fragment list.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.mellenia.mirbox.business.pay.PayOrderViewModel;
import com.mellenia.mirbox.common.widget.EventViewPager;
import com.mellenia.mirbox.common.widget.SmartRefreshLayout;
import com.mellenia.mirbox.mir.mirpay.PayOrderListPagerAdapter;
import com.mellenia.mirbox.ui.common.widget.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityPayorderBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTabLeft;

  @NonNull
  public final TextView tvTabRight;

  @NonNull
  public final EventViewPager viewPager;

  /**
   * Both inputs may be null; the subclass reads them fresh at the start of each binding pass and
   * passes nulls through to the pager binding.
   */
  @Bindable
  public PayOrderViewModel mViewModel;

  @Bindable
  public PayOrderListPagerAdapter mPagerAdapter;

  public ActivityPayorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MagicIndicator magicIndicator, SmartRefreshLayout refreshLayout,
      TitleBar titleBar, TextView tvTabLeft, TextView tvTabRight, EventViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvTabLeft = tvTabLeft;
    this.tvTabRight = tvTabRight;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable PayOrderViewModel viewModel);

  public abstract void setPagerAdapter(@Nullable PayOrderListPagerAdapter pagerAdapter);
}
