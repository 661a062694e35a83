package com.quararex.mcommon.util;

import android.util.Log;

/**
 * The library's logger: a thin layer over {@link android.util.Log}.
 */
public final class L {

    private L() {
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    /** A plain log line at info level. */
    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    /** Prints a line to the log at debug level (used for tracing media events). */
    public static void print(String tag, String msg) {
        debug(tag, msg);
    }

    /** Short form of {@link #debug(String, String)}, as in android.util.Log. */
    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    /** Short form of {@link #error(String, String)}, as in android.util.Log. */
    public static void e(String tag, String msg) {
        error(tag, msg);
    }
}
