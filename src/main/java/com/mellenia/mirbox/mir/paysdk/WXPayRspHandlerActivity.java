/*
 * Receives payment responses from the WeChat OpenSDK and forwards them to WXPaySDK. Each incoming
 * intent, whether it arrives at creation or later through onNewIntent, goes to api.handleIntent
 * with this activity as the handler. onResp copies the payment response fields into a map, calls
 * notifyResult with the error code as text, and then closes the activity.
 */
package com.mellenia.mirbox.mir.paysdk;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class WXPayRspHandlerActivity extends AppCompatActivity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "");

        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the latest intent after the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are ignored and leave the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Map<String, String> result = new HashMap<>();
            result.put("errCode", "" + resp.errCode);
            result.put("errStr", resp.errStr);
            result.put("transaction", resp.transaction);
            result.put("openId", resp.openId);
            WXPaySDK.getInstance().notifyResult("" + resp.errCode, resp.errStr, result);

            finish();
        }
    }
}
