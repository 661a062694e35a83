/*
 * Declares the view references and the bindable SelectHeadImg for the head-image dialog layout;
 * setSelectHeadImg is left abstract for a subclass.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenia.mirbox.business.me.myedit.SelectHeadImg;

public abstract class DialogSelectHeadImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public SelectHeadImg mSelectHeadImg;

  /**
   * The tvTitle argument is received but not kept in any field.
   */
  public DialogSelectHeadImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  /**
   * An implementation stores the value, watches it for changes and schedules a rebind.
   */
  public abstract void setSelectHeadImg(@Nullable SelectHeadImg selectHeadImg);
}
