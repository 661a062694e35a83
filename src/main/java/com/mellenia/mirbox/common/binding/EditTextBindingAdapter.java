/*
 * Data-binding adapter that reports an EditText's editor action, such as the keyboard's search or
 * done key, as the field's current text.
 */
package com.mellenia.mirbox.common.binding;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.quararex.mcommon.util.KeyboardUtil;
import com.quararex.mcommon.util.StringUtil;

public class EditTextBindingAdapter {

    @androidx.databinding.BindingAdapter("editorAction")
    public static void setEditorAction(final EditText editText, final IOnClickWithString listener) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String value = v.getText().toString();
                // The keyboard is only hidden when there is text; the listener is called every
                // time, including with an empty string.
                if (!StringUtil.isEmpty(value)) {
                    new KeyboardUtil(v.getContext()).hideSoftInput(editText);
                }
                listener.onClickWithText(value);
                // Returning true marks the action as handled for every actionId, so the default
                // IME behaviour does not run.
                return true;
            }
        });
    }

}
