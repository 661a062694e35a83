/*
 * Declares the view-holding base for a game picker screen and keeps the game list RecyclerView and
 * the title bar as final fields. The bound ChooseGame is stored in mGame by the abstract setGame,
 * which the Impl subclass implements by observing the game and scheduling a rebind.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenia.mirbox.openapi.ui.game.ChooseGame;
import com.mellenia.mirbox.ui.common.widget.TitleBarTwo;

public abstract class FragmentGameChooseGameBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final TitleBarTwo titleBar;

  @Bindable
  public ChooseGame mGame;

  public FragmentGameChooseGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView gameList, TitleBarTwo titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameList = gameList;
    this.titleBar = titleBar;
  }

  public abstract void setGame(@Nullable ChooseGame game);
}
