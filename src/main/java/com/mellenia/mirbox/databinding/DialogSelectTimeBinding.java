/*
 * Declares the time-picker dialog's view references (a close image and two NumberPicker widgets)
 * plus the bindable PayTimeSeletViewModel. setViewModel is left abstract, and a subclass drives
 * the pickers from the view model.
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

import com.mellenia.mirbox.business.pay.PayTimeSeletViewModel;
import com.mellenia.mirbox.ui.common.widget.NumberPicker;

public abstract class DialogSelectTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final NumberPicker hourPicker;

  @Bindable
  public PayTimeSeletViewModel mViewModel;

  /**
   * llContent, tvTitle and viewTitleContent are received but not kept; only the image view and the
   * two pickers are stored.
   */
  public DialogSelectTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout llContent, NumberPicker minutePicker,
      NumberPicker hourPicker, TextView tvTitle, RelativeLayout viewTitleContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.minutePicker = minutePicker;
    this.hourPicker = hourPicker;
  }

  /**
   * An implementation stores the model, watches it for property changes and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable PayTimeSeletViewModel viewModel);
}
