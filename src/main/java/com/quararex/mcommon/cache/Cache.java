package com.quararex.mcommon.cache;

import android.content.Context;

import com.quararex.mcommon.util.CacheUtil;

import java.io.File;
import java.io.IOException;

/**
 * The disk cache of HTTP responses used by the HTTP client ({@link com.quararex.mcommon.network.HttpPolicyHandler}).
 * Made with {@link #builder(Context)}.
 */
public class Cache {

    /** Default folder name in the app's cache directory. */
    public static final String DEFAULT_DIR = "http";
    /** Default size limit: 20 MB. */
    public static final long DEFAULT_MAX_SIZE = 20L * 1024 * 1024;

    private final okhttp3.Cache okHttpCache;

    private Cache(File directory, long maxSize) {
        this.okHttpCache = new okhttp3.Cache(directory, maxSize);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /** The OkHttp cache behind this one. */
    public okhttp3.Cache getOkHttpCache() {
        return okHttpCache;
    }

    public static class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        /** Makes the cache in the folder "http" of the app's cache directory. */
        public Cache build() throws IOException {
            File dir = CacheUtil.getCacheDir(context, DEFAULT_DIR);
            if (!dir.isDirectory()) {
                throw new IOException("cannot create cache directory " + dir);
            }
            return new Cache(dir, DEFAULT_MAX_SIZE);
        }
    }
}
