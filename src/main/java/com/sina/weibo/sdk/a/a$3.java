package com.sina.weibo.sdk.a;

import com.weibo.ssosdk.WeiboSsoSdk;

/**
 * 获取游客模式下visitorId的Runnable
 */
public final class a$3 implements Runnable {

    public final a val$d;

    public a$3(a manager) {
        this.val$d = manager;
    }

    @Override
    public final void run() {
        try {
            val$d.c_3 = WeiboSsoSdk.c().b().a();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
