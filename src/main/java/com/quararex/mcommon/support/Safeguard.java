package com.quararex.mcommon.support;

/**
 * Null guards for callbacks that may outlive the objects they use.
 */
public final class Safeguard {

    private Safeguard() {
    }

    /** True when any of the given objects is null (or when no array is given at all). */
    public static boolean isAnyNull(Object... objects) {
        if (objects == null) {
            return true;
        }
        for (Object o : objects) {
            if (o == null) {
                return true;
            }
        }
        return false;
    }
}
