package com.mirovik.bender.core.network.http;

/**
 * Describes an HTTP request the client sent (method, URL and the caller's tag), e.g. the one a failure
 * is reported for.
 */
public class Request {

    public final String method;
    public final String url;
    public final Object tag;

    public Request(String method, String url, Object tag) {
        this.method = method;
        this.url = url;
        this.tag = tag;
    }

    @Override
    public String toString() {
        return method + " " + url;
    }
}
