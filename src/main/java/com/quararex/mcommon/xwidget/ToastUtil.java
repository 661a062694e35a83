package com.quararex.mcommon.xwidget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.quararex.mcommon.support.ContextReference;
import com.quararex.mcommon.util.ThreadUtil;

/**
 * Shows short toasts from any thread with the application context ({@link ContextReference}).
 * A new message replaces the toast still on screen.
 */
public final class ToastUtil {

    private static Toast toast;

    private ToastUtil() {
    }

    /** Shows the message in a short toast; an empty message shows nothing. */
    public static void show(final CharSequence message) {
        final Context context = ContextReference.get();
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        ThreadUtil.runOnUiThread(context, new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }
}
