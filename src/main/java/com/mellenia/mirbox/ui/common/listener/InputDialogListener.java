/*
 * Callback that receives the clicked view, the entered text and its dialog.
 */
package com.mellenia.mirbox.ui.common.listener;

import android.view.View;

import com.mellenia.mirbox.ui.common.widget.InputDialog;

public interface InputDialogListener {
    void onInputConfirm(View v, String content, InputDialog dialog);
}
