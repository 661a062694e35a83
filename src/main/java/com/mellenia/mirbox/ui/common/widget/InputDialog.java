/*
 * Builds a small vertical layout in code, a text field above an OK button. Each confirm passes the
 * typed text and the dialog itself to the listener; the dialog never dismisses itself.
 */
package com.mellenia.mirbox.ui.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mellenia.mirbox.ui.common.listener.InputDialogListener;

/**
 * A dialog with one text field and a confirm button; confirming hands the text to the
 * {@link InputDialogListener}, which decides whether to dismiss the dialog.
 */
public class InputDialog extends Dialog {

    public final InputDialogListener listener;
    /**
     * Created in onCreate, so it is null until the dialog is first created.
     */
    public EditText editText;

    public InputDialog(Context context, InputDialogListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // 16 dp converted to pixels.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        editText = new EditText(getContext());
        Button confirm = new Button(getContext());
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                // Passing the dialog lets the listener dismiss it or leave it open.
                listener.onInputConfirm(v, editText.getText().toString(), InputDialog.this);
            }
        });
        layout.addView(editText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(confirm);
        setContentView(layout);
    }

    public String getText() {
        // Returns an empty string before the dialog has been created.
        return editText != null ? editText.getText().toString() : "";
    }
}
