/*
 * Holds the text and hint of one edit field for data binding; setText notifies observers, while
 * hint and filters are fixed when the object is built.
 */
package com.mellenia.mirbox.business.me.myedit;

import android.text.InputFilter;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.mellenia.mirbox.ui.common.util.ZhEnDigitCharInputFilter;

/**
 * 保存修改内容的数据类
 */
public class ModificationData extends BaseObservable {
    public String text;
    public String hint;
    /**
     * The filters run in array order: ZhEnDigitCharInputFilter first, then LengthFilter caps the
     * text at 10 characters.
     */
    public final InputFilter[] filters = new InputFilter[]{new ZhEnDigitCharInputFilter(), new InputFilter.LengthFilter(10)};

    public ModificationData(String initValue, String hint) {
        this.text = initValue;
        this.hint = hint;
    }

    public void setText(String text) {
        this.text = text;
        notifyPropertyChanged(138);
    }

    public String getHint() {
        return hint;
    }

    @Bindable
    public String getText() {
        return text;
    }

    @Bindable
    public InputFilter[] getFilters() {
        return filters;
    }
}
