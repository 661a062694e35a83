package com.quararex.mcommon.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Debounces work on the main thread: a task runs {@code delay} ms after it was handed in, and a newer task
 * handed in before then replaces it.
 */
public class DebounceExector {

    private final long delay;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public DebounceExector(long delayMillis) {
        this.delay = delayMillis;
    }

    /** Schedules the task, dropping the one still waiting. */
    public void execute(Runnable task) {
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        pending = task;
        handler.postDelayed(task, delay);
    }
}
