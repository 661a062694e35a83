/*
 * Declares the typed RecyclerView and the view model slot for the goods type selection dialog.
 * setViewModel is left to a subclass, which also assigns viewModel.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenia.mirbox.business.recharge.GoodsTypeSelectViewModel;

public abstract class DialogGoodsTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assigned in the subclass's setViewModel, which then notifies property id 141.
   */
  @Bindable
  public GoodsTypeSelectViewModel viewModel;

  public DialogGoodsTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable GoodsTypeSelectViewModel viewModel);
}
