/*
 * Maps the maxValue, minValue, value and onValueChangedListener layout attributes directly onto
 * the app's NumberPicker, with one setter call for each attribute.
 */
package com.mellenia.mirbox.common.binding;

import androidx.databinding.BindingAdapter;

import com.mellenia.mirbox.ui.common.widget.NumberPicker;

public class NumberPickerBingdingAdapter {

    @BindingAdapter({"maxValue"})
    public static void bindMaxValue(NumberPicker numberPicker, int i) {
        numberPicker.setMaxValue(i);
    }

    @BindingAdapter({"minValue"})
    public static void bindMinValue(NumberPicker numberPicker, int i) {
        numberPicker.setMinValue(i);
    }

    @BindingAdapter({"value"})
    public static void bindValue(NumberPicker numberPicker, int i) {
        numberPicker.setValue(i);
    }

    @BindingAdapter({"onValueChangedListener"})
    public static void bindOnValueChangedListener(NumberPicker numberPicker, final NumberPicker.OnValueChangeListener onValueChangeListener) {
        // The listener is set exactly as given, so a binding that supplies null passes null
        // through to the picker.
        numberPicker.setOnValueChangedListener(onValueChangeListener);
    }

}
