/*
 * Holds typed references to the title bar and the system-setting text of a permissions screen
 * layout, assigned once in the constructor.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.ui.common.widget.TitleBar;

public abstract class FragmentSystemPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView systemSettingText;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Parameters arrive in the order FragmentSystemPermissionsBindingImpl passes its mapped views;
   * only titleBar and systemSettingText are kept as fields.
   */
  public FragmentSystemPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPic, TitleBar titleBar, TextView tvLocation, TextView tvLocationTips,
      TextView tvMicro, TextView tvMicroTips, TextView tvPhoto, TextView tvPhotoTips, TextView tvPic,
      TextView tvPicTips, TextView systemSettingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.systemSettingText = systemSettingText;
    this.titleBar = titleBar;
  }
}
