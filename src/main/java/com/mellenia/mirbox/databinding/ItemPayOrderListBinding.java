/*
 * Declares the data-binding base for an order-list item, with two bindable variables, an order
 * list entry and a PayOrdeFragmentViewModel, and no view references. The constructor only forwards
 * to ViewDataBinding.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.business.pay.PayOrdeFragmentViewModel;
import com.mellenia.mirbox.model.GamePayOrderListResponse;

public abstract class ItemPayOrderListBinding extends ViewDataBinding {
  @Bindable
  public GamePayOrderListResponse.GamePayOrdeList mOrder;

  @Bindable
  public PayOrdeFragmentViewModel mViewModel;

  public ItemPayOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
