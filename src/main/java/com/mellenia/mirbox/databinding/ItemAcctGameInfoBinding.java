/*
 * Holds the views of a game account list item plus two bindable values: the item's data and the
 * listener to notify when the item is clicked.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellenia.mirbox.business.me.gameacct.AcctGameList;
import com.mellenia.mirbox.model.authGame.AcctGameInfoListResponse;

public abstract class ItemAcctGameInfoBinding extends ViewDataBinding {
  @Bindable
  public AcctGameList.GameItemClickListener mGameItemClickListener;

  @Bindable
  public AcctGameInfoListResponse.GameAcctInfo mGameAcctInfo;

  @NonNull
  public final TextView countText;

  @NonNull
  public final SimpleDraweeView iconView;

  @NonNull
  public final TextView nameText;

  /**
   * textView2 is not kept as a field; ItemAcctGameInfoBindingImpl passes its views in this
   * parameter order.
   */
  public ItemAcctGameInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView iconView, TextView textView2, TextView countText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.iconView = iconView;
    this.nameText = nameText;
  }
}
