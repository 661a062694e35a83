/*
 * Declares the view references and the bindable view model for the pay detail screen's binding. A
 * concrete subclass finds the views, passes them up through the constructor and implements
 * setViewModel so that a new model schedules a rebind. Callers create one binding per inflated
 * layout and then hand it a PayDetailViewModel. The subclass then reads order data and click
 * handlers from that model on each binding pass.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.business.pay.PayDetailViewModel;
import com.mellenia.mirbox.common.widget.appbar.NoFastClickTextView;
import com.mellenia.mirbox.ui.common.widget.TitleBar;

public abstract class ActivityPayDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPayStatus;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llPaySuccess;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TitleBar titleBarAction;

  @NonNull
  public final TextView tvLeftAction;

  @NonNull
  public final TextView tvPayTypeLabel;

  @NonNull
  public final TextView tvPayTimeLabel;

  @NonNull
  public final TextView tvPayStatusLabel;

  @NonNull
  public final NoFastClickTextView tvConfirm;

  /**
   * Holds the model that the subclass reads at the start of each binding pass. It may be null, in
   * which case bound texts receive null and click dispatch calls nothing.
   */
  @Bindable
  public PayDetailViewModel mViewModel;

  public ActivityPayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPayStatus, LinearLayout llPay, LinearLayout llPaySuccess, TitleBar titleBar,
      TitleBar titleBarAction, TextView tvLeftAction, TextView tvPayTypeLabel,
      TextView tvPayTimeLabel, TextView tvPayStatusLabel, NoFastClickTextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPayStatus = ivPayStatus;
    this.llPay = llPay;
    this.llPaySuccess = llPaySuccess;
    this.titleBar = titleBar;
    this.titleBarAction = titleBarAction;
    this.tvLeftAction = tvLeftAction;
    this.tvPayTypeLabel = tvPayTypeLabel;
    this.tvPayTimeLabel = tvPayTimeLabel;
    this.tvPayStatusLabel = tvPayStatusLabel;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; passing null is allowed
   * and is handled by null checks during binding.
   */
  public abstract void setViewModel(@Nullable PayDetailViewModel viewModel);
}
