package com.quararex.mcommon.support;

import android.content.Context;

/**
 * Holds the application context once {@link #init(Context)} has run, for code that has no context of its own.
 */
public final class ContextReference {

    private static volatile Context appContext;

    private ContextReference() {
    }

    /** Keeps the application context of the given context. Call it from Application.onCreate. */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    /** The application context, or null before {@link #init(Context)}. */
    public static Context get() {
        return appContext;
    }

    /** Same as {@link #get()}. */
    public static Context getContext() {
        return appContext;
    }
}
