package com.quararex.mcommon.util;

import android.os.SystemClock;

/**
 * Tells a repeated click apart: each instance remembers its last accepted click.
 */
public class FastClickChecker {

    /** Clicks closer together than this are "fast". */
    public static final long DEFAULT_INTERVAL = 500L;

    private final long interval;
    private long lastClickTime;

    public FastClickChecker() {
        this(DEFAULT_INTERVAL);
    }

    public FastClickChecker(long intervalMillis) {
        this.interval = intervalMillis;
    }

    /**
     * True when this click comes within the interval of the last accepted click (it should be dropped);
     * false when it is accepted, which starts a new interval.
     */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
