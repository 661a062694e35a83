package com.quararex.mcommon.xwidget;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

/**
 * Shows a loading dialog only when the work takes longer than a short delay, so quick requests do not
 * flash it on screen.
 */
public class DelayLoading {

    /** How long {@link #show()} waits before the dialog appears. */
    public static final long DEFAULT_DELAY = 500L;

    private final Dialog dialog;
    private final long delay;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable showTask = new Runnable() {
        @Override
        public void run() {
            if (!dialog.isShowing()) {
                try {
                    dialog.show();
                } catch (RuntimeException e) {
                    // the window went away in the meantime (e.g. the activity finished)
                }
            }
        }
    };

    public DelayLoading(Dialog dialog) {
        this(dialog, DEFAULT_DELAY);
    }

    public DelayLoading(Dialog dialog, long delayMillis) {
        this.dialog = dialog;
        this.delay = delayMillis;
    }

    /** Shows the dialog after the delay unless {@link #dismiss()} comes first. */
    public void show() {
        handler.removeCallbacks(showTask);
        handler.postDelayed(showTask, delay);
    }

    /** Drops a pending show and closes the dialog if it is on screen. */
    public void dismiss() {
        handler.removeCallbacks(showTask);
        if (dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                // the window is already gone
            }
        }
    }
}
