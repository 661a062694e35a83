package com.quararex.mcommon.xwidget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * A seconds countdown shown in a TextView ("跳过 %s", "重新发送（%s）"): each second the view shows the format
 * with the seconds left; at zero the listener's onTimeout runs.
 */
public class TimeRemainingUtil {

    /** Told when the countdown reaches zero or is cancelled. */
    public interface TimeoutListener {
        void onTimeout();

        void onCancel();
    }

    private final TextView textView;
    private final String format;
    private final boolean showText;
    private final boolean disableWhileCounting;
    private CountDownTimer timer;
    private TimeoutListener listener;

    /**
     * @param textView             the view that shows the countdown
     * @param format               text with one %s for the seconds left
     * @param showText             whether the view's text is updated each second
     * @param disableWhileCounting whether the view is disabled until the countdown ends
     */
    public TimeRemainingUtil(TextView textView, String format, boolean showText, boolean disableWhileCounting) {
        this.textView = textView;
        this.format = format;
        this.showText = showText;
        this.disableWhileCounting = disableWhileCounting;
    }

    /** Starts counting down from {@code seconds}; a running countdown is cancelled first. */
    public void start(int seconds, TimeoutListener timeoutListener) {
        cancel();
        this.listener = timeoutListener;
        if (disableWhileCounting) {
            textView.setEnabled(false);
        }
        showSeconds(seconds);
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                showSeconds((int) ((millisUntilFinished + 999L) / 1000L));
            }

            @Override
            public void onFinish() {
                timer = null;
                showSeconds(0);
                if (disableWhileCounting) {
                    textView.setEnabled(true);
                }
                TimeoutListener l = listener;
                listener = null;
                if (l != null) {
                    l.onTimeout();
                }
            }
        };
        timer.start();
    }

    /** Stops a running countdown and tells the listener; does nothing when none runs. */
    public void cancel() {
        if (timer == null) {
            return;
        }
        timer.cancel();
        timer = null;
        if (disableWhileCounting) {
            textView.setEnabled(true);
        }
        TimeoutListener l = listener;
        listener = null;
        if (l != null) {
            l.onCancel();
        }
    }

    private void showSeconds(int seconds) {
        if (showText) {
            textView.setText(String.format(format, seconds));
        }
    }
}
