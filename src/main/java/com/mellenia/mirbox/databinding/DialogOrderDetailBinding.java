/*
 * Declares the typed view and the view model slot for the order detail dialog, leaving
 * setViewModel to a subclass. The constructor receives five views but stores only imageView.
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

import com.mellenia.mirbox.business.pay.OrderDetailViewModel;

public abstract class DialogOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Assigned by the subclass's setViewModel.
   */
  @Bindable
  public OrderDetailViewModel viewModel;

  public DialogOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout llBtns, RelativeLayout rlSeparator, TextView tvTipGame,
      RelativeLayout viewTitleContent) {
    super(_bindingComponent, _root, _localFieldCount);
    // llBtns, rlSeparator, tvTipGame and viewTitleContent are accepted but not kept.
    this.imageView = imageView;
  }

  public abstract void setViewModel(@Nullable OrderDetailViewModel viewModel);
}
