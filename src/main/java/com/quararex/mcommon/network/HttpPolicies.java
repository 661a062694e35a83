package com.quararex.mcommon.network;

import okhttp3.Request;

/**
 * Rules the HTTP client applies to every request before it is sent (extra headers, cache control...).
 */
public interface HttpPolicies {

    /** The request to send in place of {@code request}; may be the same one. */
    Request apply(Request request);
}
