/*
 * Keeps one shared instance that configures the Weibo SSO SDK and stores the visitor id the SDK
 * reports. Each lookup first calls the static configure method, then registers a listener that
 * copies the id into visitorId when a non-null info arrives. VisitorIdRunnable instead reads the
 * id straight from the SDK, so it can run on another thread. visitorId starts as an empty string
 * and keeps its last value when nothing new is stored.
 */
package com.sina.weibo.sdk.a;

import android.content.Context;

import com.weibo.ssosdk.VisitorLoginListener;
import com.weibo.ssosdk.WeiboSsoSdk;
import com.weibo.ssosdk.WeiboSsoSdkConfig;

/**
 * 游客模式管理类
 */
public final class a {

    /**
     * Returns the single instance held by nested class c, which is created once when c is loaded.
     */
    public static synchronized a b() {
        return c.a();
    }

    public String visitorId = "";

    /**
     * The config is rebuilt and passed to the SDK on every call, and it is given the application
     * context rather than the caller's context.
     */
    public static void a(Context context, String currentActivityPkgName) {
        WeiboSsoSdkConfig config = new WeiboSsoSdkConfig();
        config.a(context.getApplicationContext());
        config.a(currentActivityPkgName);
        config.b("YOUR_WEIBO_APP_KEY");
        config.c("1000_0001");

        WeiboSsoSdk.a(config);
    }

    // Returns the id known so far; the listener fills it in asynchronously
    public final String c(Context context, String currentActivityPkgName) {
        a(context, currentActivityPkgName);
        try {
            WeiboSsoSdk.c().a(new VisitorLoginListener() {
                @Override
                public final void a(WeiboSsoSdk.VisitorLoginInfo info) {

                    if (info != null) {
                        try {
                            visitorId = info.a();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {

            e.printStackTrace();
        }
        return visitorId;
    }

    /**
     * Does the same registration as c but returns nothing. Because it is synchronized, two calls
     * on the shared instance do not overlap.
     */
    public final synchronized void b(Context context, String currentActivityPkgName) {

        a(context, currentActivityPkgName);
        try {
            WeiboSsoSdk.c().a(new VisitorLoginListener() {
                @Override
                public final void a(WeiboSsoSdk.VisitorLoginInfo info) {

                    if (info != null) {
                        try {
                            visitorId = info.a();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    public static final class c {
        public static final a a = new a();

        public static a a() {
            return a;
        }
    }

    /**
     * 获取游客模式下visitorId的Runnable
     */
    public static final class VisitorIdRunnable implements Runnable {

        public final a manager;

        public VisitorIdRunnable(a manager) {
            this.manager = manager;
        }

        @Override
        public final void run() {
            // Any exception from the SDK is printed, and visitorId keeps its previous value.
            try {
                manager.visitorId = WeiboSsoSdk.c().b().a();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
