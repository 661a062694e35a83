/*
 * Runs an Alipay payment off the main thread and reports the outcome through a PayCallback on the
 * UI thread. pay starts a new thread that calls PayTask.payV2, parses the returned map with
 * AliPayResult, and maps the status "9000" to PayConstants.successCode; any other status becomes
 * failureCode, with the result text as the message.
 */
package com.mellenia.mirbox.mir.paysdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.quararex.mcommon.util.ThreadUtil;

import java.util.HashMap;
import java.util.Map;

public class AliPaySDK {
    public static AliPaySDK instance;
    public final String className = AliPaySDK.class.getSimpleName();

    public static AliPaySDK getInstance() {
        if (instance == null) {
            instance = new AliPaySDK();
        }
        return instance;
    }

    public void pay(Context context, String orderInfo, final PayCallback callback) {
        final Runnable payRunnable = () -> {
            // The context is cast to Activity, so passing any other Context fails with a
            // ClassCastException on the worker thread.
            PayTask alipay = new PayTask((Activity) context);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            result.toString();

            AliPayResult aliPayResult = new AliPayResult(result);
            String resultInfo = aliPayResult.getResult();

            String resultStatus = aliPayResult.getResultStatus();
            if (TextUtils.equals(resultStatus, "9000")) {
                notifyCallback(PayConstants.successCode, "", new HashMap<String, String>(0), callback);
            } else {
                ThreadUtil.runOnUiThread(() -> {
                    // A null result becomes the text "null" through the string concatenation.
                    notifyCallback(PayConstants.failureCode, "" + resultInfo, new HashMap<String, String>(0), callback);
                });
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public final void notifyCallback(final String code, final String message, final Map<String, String> map, final PayCallback callback) {
        ThreadUtil.runOnUiThread(() -> {
            callback.onPayResult(code, message, map);
        });
    }
}
