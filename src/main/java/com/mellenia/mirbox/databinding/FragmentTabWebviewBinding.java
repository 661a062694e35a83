/*
 * Holds typed references to a tab web page layout's content area, progress bar, root and title
 * bar, assigned once in the constructor.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.ui.common.widget.TitleBarThree;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public abstract class FragmentTabWebviewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final SmoothProgressBar progressBar;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TitleBarThree titleBar;

  /**
   * The parameters content and pb are stored as contentLayout and progressBar;
   * FragmentTabWebviewBindingImpl passes its views in this order.
   */
  public FragmentTabWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout content, SmoothProgressBar pb, RelativeLayout rootLayout, TitleBarThree titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = content;
    this.progressBar = pb;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
  }
}
