package com.quararex.mcommon.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * Facts about the device the app runs on.
 */
public class SystemInfo {

    private final Context context;

    public SystemInfo(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** A stable id of this device for this app (Settings.Secure.ANDROID_ID), "" when unknown. */
    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }
}
