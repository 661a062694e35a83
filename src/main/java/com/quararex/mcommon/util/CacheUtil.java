package com.quararex.mcommon.util;

import android.content.Context;

import java.io.File;

/**
 * Named folders in the app's cache directory.
 */
public final class CacheUtil {

    private CacheUtil() {
    }

    /**
     * The folder {@code name} in the app's cache directory (external cache when mounted, else the internal
     * one), created when missing.
     */
    public static File getCacheDir(Context context, String name) {
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        File dir = new File(root, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
