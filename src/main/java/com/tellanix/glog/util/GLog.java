package com.tellanix.glog.util;

import android.util.Log;

import com.tellanix.glog.GLogConfig;

/**
 * GLog's own debug output to logcat, written only while GLogConfig.debugEnabled is on.
 */
public class GLog {

    public static void log(String tag, String msg) {
        if (GLogConfig.debugEnabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
