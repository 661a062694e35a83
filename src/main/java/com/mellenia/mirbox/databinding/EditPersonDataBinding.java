/*
 * Holds the edit text view and the bindable ModificationData for a single-field edit layout;
 * setData is left abstract for a subclass.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.business.me.myedit.ModificationData;

public abstract class EditPersonDataBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @Bindable
  public ModificationData mData;

  public EditPersonDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }

  public abstract void setData(@Nullable ModificationData data);

  /**
   * Returns whatever setData last stored, or null before any call.
   */
  @Nullable
  public ModificationData getData() {
    return mData;
  }
}
