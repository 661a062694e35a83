/*
 * Stand-in for the Weibo SSO SDK (com.weibo.ssosdk): the served core 11.11.1 clashes with the tree's
 * package com.sina.weibo.sdk.a and names its members differently from the tree's decompiled callers.
 * See WeiboSsoSdkConfig.
 */
package com.weibo.ssosdk;

/**
 * Visitor login with Weibo: a(config) = set up, c() = the instance, a(listener) = ask for the
 * visitor's info, b() = the info known so far. This stand-in reaches no Weibo server, so the
 * visitor has no id (an empty aid), and the listener hears that at once.
 */
public class WeiboSsoSdk {
    public static WeiboSsoSdkConfig config;
    public static final WeiboSsoSdk instance = new WeiboSsoSdk();

    public final VisitorLoginInfo info = new VisitorLoginInfo("");

    public static synchronized void a(WeiboSsoSdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static WeiboSsoSdk c() {
        return instance;
    }

    public void a(VisitorLoginListener listener) {
        if (listener != null) {
            listener.a(info);
        }
    }

    public VisitorLoginInfo b() {
        return info;
    }

    /**
     * What the visitor login gives: a() = the visitor id (aid).
     */
    public static final class VisitorLoginInfo {
        public final String aid;

        public VisitorLoginInfo(String aid) {
            this.aid = aid;
        }

        public String a() {
            return aid;
        }
    }
}
