/*
 * Declares the about-us screen's title bar reference and the bindable AboutUsViewModel;
 * setViewModel is left abstract for a subclass.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.business.me.settings.AboutUsViewModel;
import com.mellenia.mirbox.ui.common.widget.TitleBar;

public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @Bindable
  public AboutUsViewModel mViewModel;

  /**
   * tvVerions is received but not stored; only titleBar is kept as a field.
   */
  public FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvVerions, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable AboutUsViewModel viewModel);
}
