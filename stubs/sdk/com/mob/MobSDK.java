/*
 * Stand-in for MobSDK (com.mob.MobSDK), the base of Mob's ShareSDK. It is distributed only through
 * Mob's own repository and Gradle plugin, which no registry here serves. Only the member the app
 * calls: init, which keeps the application context; this stand-in talks to no Mob server.
 */
package com.mob;

import android.content.Context;

/**
 * Entry point of the Mob SDKs: init(context) once at start.
 */
public class MobSDK {
    private static Context context;

    public static synchronized void init(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }
}
