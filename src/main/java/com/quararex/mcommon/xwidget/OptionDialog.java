package com.quararex.mcommon.xwidget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog of options shown at the bottom of the screen from a layout: a click on an option given a
 * listener closes the dialog and runs the listener; a touch outside closes it.
 */
public class OptionDialog extends Dialog {

    private OptionDialog(Activity activity) {
        super(activity);
    }

    public static Builder createBuilder(Activity activity, int layoutId) {
        return new Builder(activity, layoutId);
    }

    public static class Builder {
        private final Activity activity;
        private final int layoutId;
        private final SparseArray<View.OnClickListener> listeners = new SparseArray<>();

        Builder(Activity activity, int layoutId) {
            this.activity = activity;
            this.layoutId = layoutId;
        }

        /** Runs {@code listener} (after closing the dialog) when the view {@code id} is clicked. */
        public Builder setOnClickListener(int id, View.OnClickListener listener) {
            listeners.put(id, listener);
            return this;
        }

        /** Builds and shows the dialog; nothing happens when the activity is finishing. */
        public OptionDialog show() {
            if (activity.isFinishing()) {
                return null;
            }
            final OptionDialog dialog = new OptionDialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View content = activity.getLayoutInflater().inflate(layoutId, null);
            for (int i = 0; i < listeners.size(); i++) {
                View v = content.findViewById(listeners.keyAt(i));
                final View.OnClickListener listener = listeners.valueAt(i);
                if (v != null) {
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            if (listener != null) {
                                listener.onClick(view);
                            }
                        }
                    });
                }
            }
            dialog.setContentView(content);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
            return dialog;
        }
    }
}
