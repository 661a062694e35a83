/*
 * Holds bindable display text and a click callback. No setter fires a change notification, so text
 * edits made after binding need a rebind.
 */
package com.mellenia.mirbox.business.common;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.mellenia.mirbox.common.binding.OnClickCallback;

public class ItemText<T> extends BaseObservable{
    public String text;
    public OnClickCallback clickCallback;

    public OnClickCallback getClickCallback() {
        return clickCallback;
    }

    @Bindable
    public String getText() {
        return text;
    }
}
