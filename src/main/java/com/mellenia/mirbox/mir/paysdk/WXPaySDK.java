/*
 * Starts a WeChat payment from a JSON order string and holds the caller's PayCallback until the
 * result arrives. pay stores the callback, builds a PayReq from seven JSON fields and sends it.
 * WXPayRspHandlerActivity later calls notifyResult, which delivers the result once and clears the
 * callback. The static IWXAPI is created on the first pay call, using that order's appId.
 */
package com.mellenia.mirbox.mir.paysdk;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WXPaySDK {

    public static WXPaySDK instance;
    public static IWXAPI api;
    /**
     * Only one payment can be pending at a time: a new pay call replaces any callback that has not
     * yet been notified.
     */
    public PayCallback callback;

    public static WXPaySDK getInstance() {
        if (instance == null) {
            instance = new WXPaySDK();
        }
        return instance;
    }

    public void pay(Context context, String orderPaymentInfo, final PayCallback callback) {
        this.callback = callback;

        try {
            JSONObject jsonObject = new JSONObject(orderPaymentInfo);
            PayReq req = new PayReq();
            // getString throws on a missing key, so control moves to the catch block, which
            // reports failureCode.
            req.appId = jsonObject.getString("appid");
            req.partnerId = jsonObject.getString("partnerid");
            req.prepayId = jsonObject.getString("prepayid");
            req.nonceStr = jsonObject.getString("noncestr");
            req.timeStamp = jsonObject.getString("timestamp");
            req.packageValue = jsonObject.getString("package");
            req.sign = jsonObject.getString("sign");

            if (api == null) {
                api = WXAPIFactory.createWXAPI(context, req.appId);
            }

            // registerApp runs on every call with the current order's appId, even when api already
            // exists.
            api.registerApp(req.appId);

            if (api.isWXAppInstalled() == false) {
                String tip = "";
                int duration = Toast.LENGTH_SHORT;
                Toast.makeText(context, tip, duration).show();

                if (this.callback != null) {
                    this.callback.onPayResult(PayConstants.failureCode, "", new HashMap<String, String>(0));
                    this.callback = null;
                }
            } else {
                api.sendReq(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (this.callback != null) {
                this.callback.onPayResult(PayConstants.failureCode, "", new HashMap<String, String>(0));
                this.callback = null;
            }
        }
    }

    public void notifyResult(final String code, final String message, final Map<String, String> map) {
        if (this.callback != null) {
            this.callback.onPayResult(code, message, map);
            // Clearing the callback turns any repeated response into a no-op.
            this.callback = null;
        }
    }
}
