/*
 * Handles messages passed in from WeChat through the ShareSDK handler activity. A get request
 * relaunches this app, and a show request toasts the extension info of an app-extend message.
 */
package com.mellenia.mirbox.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

@Deprecated
public class WXEntryActivity extends WechatHandlerActivity {

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        // Uses the package's launcher intent, which brings the app's main entry to the front.
        Intent intent = getPackageManager().getLaunchIntentForPackage
                (getPackageName());
        startActivity(intent);
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        if (wxMediaMessage != null) {
            WXMediaMessage.IMediaObject mediaObject = wxMediaMessage.mediaObject;
            // A missing message, or any other media type, is ignored without feedback.
            if (mediaObject != null && (mediaObject instanceof
                    WXAppExtendObject)) {
                WXAppExtendObject obj = (WXAppExtendObject) mediaObject;
                String content = obj.extInfo;
                Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
