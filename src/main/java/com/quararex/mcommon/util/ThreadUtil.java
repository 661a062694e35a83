package com.quararex.mcommon.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the main (UI) thread or on a shared background pool.
 */
public final class ThreadUtil {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadUtil() {
    }

    /** Runs the task on the main thread: at once when called there, else posted to it. */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN_HANDLER.post(task);
        }
    }

    /** Runs the task on the main thread of the given context's application. */
    public static void runOnUiThread(Context context, Runnable task) {
        Looper mainLooper = context != null ? context.getMainLooper() : Looper.getMainLooper();
        if (Looper.myLooper() == mainLooper) {
            task.run();
        } else {
            new Handler(mainLooper).post(task);
        }
    }

    /** Queues the task on the main thread; it runs after the current message. */
    public static void post(Runnable task) {
        MAIN_HANDLER.post(task);
    }

    /** Queues the task on the main thread to run after {@code delayMillis}. */
    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN_HANDLER.postDelayed(task, delayMillis);
    }

    /** Runs the task on a background thread of the shared pool. */
    public static void execute(Context context, Runnable task) {
        EXECUTOR.execute(task);
    }
}
