package com.quararex.mcommon.compt;

import android.os.Bundle;

/**
 * Null-safe reads from a fragment's arguments.
 */
public final class ArgumentsCompt {

    private ArgumentsCompt() {
    }

    /** The string under {@code key}, or {@code defaultValue} when the bundle is null or has no such string. */
    public static String getString(Bundle arguments, String key, String defaultValue) {
        if (arguments == null) {
            return defaultValue;
        }
        String value = arguments.getString(key);
        return value != null ? value : defaultValue;
    }
}
