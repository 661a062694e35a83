/*
 * Stand-in for ShareSDK's WeChat classes (cn.sharesdk.wechat.utils), which are distributed only
 * through Mob's own repository and Gradle plugin, not served here. Only the members the app uses.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity WeChat opens in the app (wxapi.WXEntryActivity extends it). In ShareSDK it decodes
 * WeChat's request and calls onGetMessageFromWXReq or onShowMessageFromWXReq; this stand-in has no
 * ShareSDK bridge to WeChat, so it receives no message and just closes.
 */
public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    /** WeChat asked the app for a message. */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** WeChat hands the app a message to show. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
