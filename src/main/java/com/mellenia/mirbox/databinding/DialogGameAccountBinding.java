/*
 * Declares the typed views and the view model slot for the game account selection dialog, leaving
 * setViewModel to a subclass. The constructor receives four views but keeps only closeButton and
 * recyclerView as fields.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenia.mirbox.business.recharge.GameAccountSelectViewModel;

public abstract class DialogGameAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assigned by the subclass in setViewModel, which then notifies property id 141.
   */
  @Bindable
  public GameAccountSelectViewModel viewModel;

  public DialogGameAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, RecyclerView recyclerView, TextView title,
      RelativeLayout viewTitleContent) {
    super(_bindingComponent, _root, _localFieldCount);
    // title and viewTitleContent are accepted but not stored.
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable GameAccountSelectViewModel viewModel);
}
