/*
 * Stand-in for the Weibo SSO SDK (com.weibo.ssosdk): the served core 11.11.1 clashes with the tree's
 * package com.sina.weibo.sdk.a and names its members differently from the tree's decompiled callers.
 * See WeiboSsoSdkConfig.
 */
package com.weibo.ssosdk;

/**
 * Receives the result of a visitor login: a(info) = the visitor's info.
 */
public interface VisitorLoginListener {
    void a(WeiboSsoSdk.VisitorLoginInfo info);
}
