/*
 * Stand-in for ShareSDK's WeChat classes (cn.sharesdk.wechat.utils), which are distributed only
 * through Mob's own repository and Gradle plugin, not served here. Only the members the app uses.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The activity WeChat opens in the app (wxapi.WXEntryActivity extends it). It hands WeChat's intent to the
 * served WeChat SDK, which reads the request: a GetMessageFromWX request calls onGetMessageFromWXReq, a
 * ShowMessageFromWX request calls onShowMessageFromWXReq with its message (title, description and the app
 * data's extInfo carried over into this package's classes). Then it closes.
 */
public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        WXAPIFactory.createWXAPI(this, null).handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
                if (req instanceof GetMessageFromWX.Req) {
                    onGetMessageFromWXReq(null);
                } else if (req instanceof ShowMessageFromWX.Req) {
                    onShowMessageFromWXReq(message(((ShowMessageFromWX.Req) req).message));
                }
            }

            @Override
            public void onResp(BaseResp resp) {
            }
        });
        finish();
    }

    private static WXMediaMessage message(com.tencent.mm.opensdk.modelmsg.WXMediaMessage sent) {
        if (sent == null) {
            return null;
        }
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = sent.title;
        msg.description = sent.description;
        if (sent.mediaObject instanceof com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) {
            WXAppExtendObject app = new WXAppExtendObject();
            app.extInfo = ((com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) sent.mediaObject).extInfo;
            msg.mediaObject = app;
        }
        return msg;
    }

    /** WeChat asked the app for a message. */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** WeChat hands the app a message to show. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
