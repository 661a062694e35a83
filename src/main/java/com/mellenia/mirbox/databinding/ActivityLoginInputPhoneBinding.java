/*
 * Declares the view fields and the bindable LoginInputPhone variable for a phone number input
 * login layout; a concrete subclass supplies setInputPhone.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.common.widget.appbar.NoFastClickTextView;
import com.mellenia.mirbox.mir.mirlogin.LoginInputPhone;
import com.mellenia.mirbox.ui.common.widget.TitleBarTwo;

public abstract class ActivityLoginInputPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TitleBarTwo titleBar;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final NoFastClickTextView helpText;

  @NonNull
  public final TextView thirdText;

  /**
   * Holds the variable that the concrete binding stores through setInputPhone.
   */
  @Bindable
  public LoginInputPhone mInputPhone;

  /**
   * Of the ten views passed in, only seven are kept as fields; _localFieldCount sets the number of
   * observable slots in ViewDataBinding.
   */
  public ActivityLoginInputPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editText, ImageView itemClear, RelativeLayout containerLayout,
      TextView firstText, TitleBarTwo titleBar, TextView phoneTitle, TextView secondText,
      NoFastClickTextView helpText, TextView noteText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.containerLayout = containerLayout;
    this.firstText = firstText;
    this.titleBar = titleBar;
    this.secondText = secondText;
    this.helpText = helpText;
    this.thirdText = thirdText;
  }

  /**
   * The concrete binding implements this to store the variable and update the bound views.
   */
  public abstract void setInputPhone(@Nullable LoginInputPhone inputPhone);
}
