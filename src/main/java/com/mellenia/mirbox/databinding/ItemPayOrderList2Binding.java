/*
 * Declares the data-binding base for a pay-order row. It holds five views handed in by a generated
 * subclass: two SimpleDraweeView image views and three text views for title, price and status. It
 * also holds the bound order entry and the PayOrdeFragmentViewModel as bindable variables.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellenia.mirbox.business.pay.PayOrdeFragmentViewModel;
import com.mellenia.mirbox.model.GamePayOrderListResponse;

public abstract class ItemPayOrderList2Binding extends ViewDataBinding {
  @NonNull public final SimpleDraweeView iconView;
  @NonNull public final TextView titleView;
  @NonNull public final SimpleDraweeView imageView;
  @NonNull public final TextView priceView;
  @NonNull public final TextView statusView;
  @Bindable public GamePayOrderListResponse.GamePayOrdeList.GamePayOrderInfoResponse orderInfo;
  @Bindable public PayOrdeFragmentViewModel payOrderViewModel;

  /**
   * The subclass passes each view already found in the layout. The constructor forwards the first
   * three arguments to ViewDataBinding and then stores the views as given.
   */
  public ItemPayOrderList2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView iconView, TextView titleView, SimpleDraweeView imageView, TextView priceView,
      TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.imageView = imageView;
    this.priceView = priceView;
    this.statusView = statusView;
  }
}
