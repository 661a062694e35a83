/*
 * Declares the views of a home-page game grid item (an icon, name text and cover image) plus two
 * public bindable values, the game entry and the home view model.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellenia.mirbox.business.home.BoxHomeViewModel;
import com.mellenia.mirbox.model.BoxHomeIndexColumnResponse;

public abstract class ItemBoxhomeGamegv2Binding extends ViewDataBinding {
  @Bindable
  public BoxHomeIndexColumnResponse.IndexColumn.GameList gameList;

  @Bindable
  public BoxHomeViewModel viewModel;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final SimpleDraweeView iconView;

  @NonNull
  public final TextView nameText;

  /**
   * Views arrive in icon, name, cover, root order; rootLayout is not kept as a field, so only the
   * other three are reachable through this type.
   */
  public ItemBoxhomeGamegv2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView iconView, TextView nameText, SimpleDraweeView coverImage,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.nameText = nameText;
    this.coverImage = coverImage;
  }
}
