/*
 * Stand-in for the Weibo SSO SDK (com.weibo.ssosdk). The only served build
 * (io.github.sinaweibosdk:core 11.11.1) cannot be used: its class com.sina.weibo.sdk.a clashes with
 * the tree's package com.sina.weibo.sdk.a, and its API is de-obfuscated while the tree's decompiled
 * Weibo internals (com.sina.weibo.sdk.a.a and its VisitorIdRunnable) call this SDK under its shrunk
 * names. So this stand-in keeps those names (the library's own code calls them that way) and holds
 * only the members that code calls.
 */
package com.weibo.ssosdk;

import android.content.Context;

/**
 * Settings for the visitor login: a(Context) = application context, a(String) = package name of the
 * calling activity, b(String) = app key, c(String) = source id.
 */
public class WeiboSsoSdkConfig {
    public Context context;
    public String packageName;
    public String appKey;
    public String from;

    public void a(Context context) {
        this.context = context;
    }

    public void a(String packageName) {
        this.packageName = packageName;
    }

    public void b(String appKey) {
        this.appKey = appKey;
    }

    public void c(String from) {
        this.from = from;
    }
}
