/*
 * Dialog offering cancel and retry after a network error. Each of its two buttons notifies the
 * optional listener and then dismisses the dialog.
 */
package com.mellenia.mirbox.ui.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellenia.mirbox.R;

public class NetworkErrorDialog extends Dialog {
    public OnClickListener listener;

    public NetworkErrorDialog(@NonNull Context context, @Nullable OnClickListener listener) {
        super(context, R.style.NoBackgroundDialog);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back key and outside touches are both disabled, so the user can close it only through
        // the buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        setContentView(R.layout.dialog_network_error);

        findViewById(R.id.tvCancel).setOnClickListener(view -> {
            // With a null listener the button simply dismisses the dialog.
            if (listener != null) {
                listener.onCancel(view);
            }
            dismiss();
        });

        findViewById(R.id.tvRetry).setOnClickListener(view -> {
            if (listener != null) {
                listener.onRetry(view);
            }
            dismiss();
        });
    }

    public interface OnClickListener {
        void onCancel(View v);
        void onRetry(View v);
    }

}
