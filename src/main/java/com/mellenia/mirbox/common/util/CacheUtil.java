/*
 * Holds one shared cache built by init, which must run before getCache, or getCache returns null.
 */
package com.mellenia.mirbox.common.util;

import android.content.Context;

import com.quararex.mcommon.cache.Cache;

import java.io.IOException;

public class CacheUtil {
    public static Cache cache;

    public static void init(Context context) throws IOException {
        cache = Cache.builder(context).build();
    }

    public static Cache getCache(){
        return cache;
    }
}
