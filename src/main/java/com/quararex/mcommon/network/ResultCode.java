package com.quararex.mcommon.network;

/**
 * Why an HTTP request of {@link Http} failed before a usable answer came back, with a message for the user.
 */
public enum ResultCode {
    NoNetwork("网络不可用，请检查网络设置"),
    RequestTimeout("请求超时，请稍后重试"),
    NetworkException("网络不给力，请稍后重试"),
    ServerException("服务器出错，请稍后重试"),
    CanceledException("请求已取消"),
    DefaultException("请求出错，请稍后重试");

    /** Text to show to the user. */
    public final String message;

    ResultCode(String message) {
        this.message = message;
    }
}
