/*
 * Runs a Geetest captcha in custom-flow mode and returns its result as JSON through an ICallback.
 * The caller builds it with a "captchaData" argument and then calls startVerify. The SDK later
 * calls onButtonClick, where that data becomes the first-step config and the check is fetched.
 * After that it calls onDialogResult, where the three second-check values are wrapped in
 * CaptchaGInfo and serialized with Gson. A close event is logged as a button event; the other
 * listener hooks do no work.
 */
package com.mellenia.mirbox.mir.mirlogin;

import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.GsonUtils;
import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.common.log.PvLog;
import com.mellenia.mirbox.mir.model.CaptchaGInfo;
import com.mellenia.mirbox.model.GTData;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GeetestCodeBind {

    public final String logTag = GeetestCodeBind.class.getSimpleName();
    public final Context context;
    public final ICallback callback;

    /**
     * Raw JSON text from the arguments; stays null when no arguments were given.
     */
    public String captchaData;

    /**
     * geetestUtils and configBean are replaced on each startVerify call.
     */
    public GT3GeetestUtils geetestUtils;
    public GT3ConfigBean configBean;

    public GeetestCodeBind(Context context, Bundle arguments, ICallback callback) {
        this.context = context;

        if (null != arguments) {
            // captchaData is only parsed later, in the listener's no-argument callback. A null or
            // malformed value is caught there and null is handed to setApi1Json.
            captchaData = arguments.getString("captchaData");
        }
        this.callback = callback;
    }

    public void startVerify() {

        // A repeated startVerify destroys the previous SDK instance before creating a new one.
        if (geetestUtils != null) {
            geetestUtils.destory();
        }
        geetestUtils = new GT3GeetestUtils(context);
        // 配置bean文件
        configBean = new GT3ConfigBean();
        configBean.setPattern(1);

        configBean.setCanceledOnTouchOutside(false);
        // The request and webview timeouts are both given 10000.
        configBean.setTimeout(10000);
        configBean.setWebviewTimeout(10000);

        //设置语言
        configBean.setLang("zh");

        //设置监听事件
        configBean.setListener(new GT3Listener() {
            @Override
            public void onStatistics(String message) {
            }

            @Override
            public void onDialogReady(String message) {
            }

            @Override
            public void onDialogResult(String result) {
                // The success dialog is shown before parsing, so it appears even if parsing below
                // fails.
                geetestUtils.showSuccessDialog();

                String geetest_seccode = "";
                String geetest_validate = "";
                String geetest_challenge = "";

                JSONObject res_json = null;
                try {
                    res_json = new JSONObject(result);
                    //二次验证所需的三个值
                    geetest_seccode = res_json.getString("geetest_seccode");
                    geetest_validate = res_json.getString("geetest_validate");
                    geetest_challenge = res_json.getString("geetest_challenge");

                    CaptchaGInfo captchaGInfo = new CaptchaGInfo();

                    GTData gtData = new GTData();
                    gtData.setChallenge(geetest_challenge);
                    gtData.setValidate(geetest_validate);
                    gtData.setSeccode(geetest_seccode);

                    captchaGInfo.gtData = gtData;
                    // The JSON nests gtData, which holds the challenge, validate and seccode
                    // values under the field names of CaptchaGInfo and GTData.
                    String jsonData = GsonUtils.toJson(captchaGInfo);

                    callback.callback(jsonData);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onClosed(int num) {
                HashMap<String, Object> params = new HashMap<>();
                // Uses the same "login" page id as the login helper's button events.
                params.put("page_id", "login");
                PvLog.logButtonEvent("login_event", "login_close_image_verify", params);
            }

            @Override
            public void onReceiveCaptchaCode(int num) {
            }

            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(GT3ErrorBean errorBean) {
                String logText = "GT3BaseListener-->onFailed-->" + errorBean.toString();
            }

            @Override
            public void onButtonClick() {
                JSONObject jsonGTData = null;
                try {
                    jsonGTData = new JSONObject(captchaData);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Must come before getGeetest so the SDK uses this data for the request.
                configBean.setApi1Json(jsonGTData);

                geetestUtils.getGeetest();
            }
        });

        // 设置配置bean
        geetestUtils.init(configBean);

        // 开启验证
        geetestUtils.startCustomFlow();

    }
}
