package com.quararex.mcommon.network;

import android.content.Context;

import com.quararex.mcommon.cache.Cache;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * The settings of the HTTP client {@link Http} (timeouts, response cache, request policies), turned into
 * the OkHttpClient it uses. Made with {@link #newBuilder(Context)}.
 */
public class HttpPolicyHandler {

    private final OkHttpClient client;

    HttpPolicyHandler(OkHttpClient client) {
        this.client = client;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** The client built from these settings. */
    public OkHttpClient getClient() {
        return client;
    }

    public static class Builder {
        private long connectTimeout = 10000L;
        private long readTimeout = 10000L;
        private HttpPolicies policies;
        private Cache cache;

        Builder() {
        }

        /** Connect timeout in milliseconds. */
        public Builder setConnectTimeout(long millis) {
            this.connectTimeout = millis;
            return this;
        }

        /** Read (and write) timeout in milliseconds. */
        public Builder setReadTimeout(long millis) {
            this.readTimeout = millis;
            return this;
        }

        /** Rules applied to each request; null for none. */
        public Builder setPolicies(HttpPolicies policies) {
            this.policies = policies;
            return this;
        }

        /** Disk cache for responses; null for none. */
        public Builder setCache(Cache cache) {
            this.cache = cache;
            return this;
        }

        public HttpPolicyHandler build() {
            OkHttpClient.Builder b = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(readTimeout, TimeUnit.MILLISECONDS);
            if (cache != null) {
                b.cache(cache.getOkHttpCache());
            }
            final HttpPolicies p = policies;
            if (p != null) {
                b.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        return chain.proceed(p.apply(chain.request()));
                    }
                });
            }
            return new HttpPolicyHandler(b.build());
        }
    }
}
