/*
 * Holds the permission layout's title bar and its tvGoSystem text view for callers to use
 * directly; it declares no bindable variables.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.ui.common.widget.TitleBar;

public abstract class ActivityPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvGoSystem;

  public ActivityPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, TextView tvGoSystem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvGoSystem = tvGoSystem;
  }
}
