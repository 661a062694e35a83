/*
 * Decides how login starts and opens the chosen screen. login goes through checkProtocols, which
 * first fetches the privacy and service URLs if either is empty, because the one-key theme embeds
 * both. checkOneKeyLogin then picks one-key login when flavorIndex is 1 and both carrier
 * credentials are set; if appId is empty, it fetches them from initApp first. authenticate builds
 * the themed auth screen and, depending on network type, either checks phone info first or opens
 * CmccLoginActivity directly. Failed requests and bad results fall back to
 * LoginInputPhoneActivity. The static instance keeps pendingToMeTab, authHelper and loadingDialog
 * shared between these steps and the auth view's buttons.
 */
package com.mellenia.mirbox.mir.mirlogin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.view.AuthThemeConfig;
import com.cmic.sso.sdk.view.LoginClickListener;
import com.mellenia.mirbox.R;
import com.mellenia.mirbox.app.App;
import com.mellenia.mirbox.app.Config;
import com.mellenia.mirbox.common.log.PvLog;
import com.mellenia.mirbox.common.util.SharedPreferencesUtil;
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback;
import com.mellenia.mirbox.mir.mirnetwork.ZZSServerApi;
import com.mellenia.mirbox.mir.model.AgreementInfo;
import com.mellenia.mirbox.mir.model.AppInitResponse;
import com.mellenia.mirbox.mir.model.ProtocolInfoResponse;
import com.quararex.mcommon.util.L;
import com.quararex.mcommon.util.StringUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginHelperNew {
    /**
     * Only checkProtocols creates this, so getInstance returns null until that has run, and
     * checkOneKeyLogin's instance calls rely on it.
     */
    public static LoginHelperNew instance;
    public final String logTag = LoginHelperNew.class.getSimpleName();
    /**
     * Set by authenticate and openPhoneLogin, and read by the auth view's "other login" button.
     */
    public boolean pendingToMeTab;
    /**
     * A new dialog is made on each one-key click and cleared once it is dismissed on completion.
     */
    public Dialog loadingDialog;
    /**
     * The helper from the last authenticate call; the cancel button and openPhoneLogin use it to
     * close the SDK screen.
     */
    public AuthnHelper authHelper;

    public static LoginHelperNew getInstance() {
        return instance;
    }

    public static void login(Activity activity) {
        // This entry point always passes toMeTab as false.
        checkProtocols(activity, false);
    }

    public static void proceedLogin(Activity activity, boolean toMeTab) {
        // Skips the URL check; loadProtocols uses it once the URLs are assigned.
        checkOneKeyLogin(activity, toMeTab);
    }

    /**
     * 拉取协议
     */
    public static void loadProtocols(final Activity activity, final boolean toMeTab) {
        //获取app协议版本号
        int protocolVersion = SharedPreferencesUtil.getDefault().get("key_protocol_version", 0);
        // The stored protocol version (0 when none is saved) is sent with the request; the other
        // arguments are passed unchanged.
        ZZSServerApi.getProtocolInfo(activity, "", "box", protocolVersion, 1, new AbstractReqCallback<ProtocolInfoResponse>() {
            @Override
            public void handleResultCode(String errCode, String errMsg, ProtocolInfoResponse obj) {
                super.handleResultCode(errCode, errMsg, obj);
                // A non-"0" code or a null body stops the flow here: neither one-key nor phone
                // login opens.
                if (!errCode.equals("0")) {
                    return;
                }

                if (obj == null) {
                    return;
                }
                //赋值用户协议地址跟隐私协议地址
                for (AgreementInfo item : obj.agreements) {
                    // Type 1 sets the privacy URL and type 2 the service agreement URL, as on the
                    // welcome screen. Other types are ignored. A URL absent from the list keeps its
                    // old value, and login proceeds anyway.
                    if (item.type == 2) {
                        Config.serviceUrl = item.url;
                    } else if (item.type == 1) {
                        Config.privacyUrl = item.url;
                    }
                }
                //赋值完成，继续走登录流程
                proceedLogin(activity, toMeTab);
            }
        });
    }

    /**
     * 检查登录协议
     */
    public static void checkProtocols(final Activity activity, final boolean toMeTab) {
        // The first call creates the shared instance that the later steps use.
        if (instance == null) {
            instance = new LoginHelperNew();
        }

        // Both URLs are needed by buildThemeConfig's privacy text, so either one being empty
        // triggers the fetch.
        if (Config.privacyUrl.equals("") || Config.serviceUrl.equals("")) {
            loadProtocols(activity, toMeTab);
        } else {
            checkOneKeyLogin(activity, toMeTab);
        }
    }

    public static void checkOneKeyLogin(final Activity activity, final boolean toMeTab) {
        // When StringUtil.isEmpty(Config.appId) is false, the stored credentials decide at once without
        // an initApp request.
        if (!StringUtil.isEmpty(Config.appId)) {
            // With appId set but appKey empty, or flavorIndex not 1, phone login opens instead.
            if (Config.flavorIndex == 1 && !StringUtil.isEmpty(Config.appId) && !StringUtil.isEmpty(Config.appKey)) {
                instance.authenticate(activity, toMeTab);
            } else {
                instance.openPhoneLogin(activity, toMeTab, false);
            }
            return;
        }

        ZZSServerApi.initApp(activity, new AbstractReqCallback<AppInitResponse>(false) {
            @Override
            public void handleResultCode(String errCode, String errMsg, AppInitResponse obj) {
                super.handleResultCode(errCode, errMsg, obj);
                // Any error code or empty body falls back to phone login with the SDK screen quit.
                if (!errCode.equals("0")) {
                    instance.openPhoneLogin(activity, toMeTab, false);
                    return;
                }

                if (obj == null) {
                    instance.openPhoneLogin(activity, toMeTab, false);
                    return;
                }


                // Server credentials replace Config only when both are present, and flavorIndex is
                // set to 1 along with them.
                if (obj.oneClickLoginInfo != null && !StringUtil.isEmpty(obj.oneClickLoginInfo.appId)
                        && !StringUtil.isEmpty(obj.oneClickLoginInfo.appKey)
                ) {
                    Config.flavorIndex = 1;
                    Config.appId = obj.oneClickLoginInfo.appId;
                    Config.appKey = obj.oneClickLoginInfo.appKey;
                }

                // This path starts with an empty Config.appId, so this is true only when the block
                // above ran; for example, a reply with an appId but an empty appKey leads to phone
                // login.
                boolean useOneKeyLogin = Config.flavorIndex == 1 && !StringUtil.isEmpty(Config.appId) && !StringUtil.isEmpty(Config.appKey);

                if (useOneKeyLogin) {
                    instance.authenticate(activity, toMeTab);
                } else {
                    instance.openPhoneLogin(activity, toMeTab, false);
                }
            }
        });
    }

    public final View createAuthView(final Activity activity) {
        // Inflated without a parent, so the layout params are set explicitly to fill the SDK's
        // container.
        View customView = LayoutInflater.from(activity).inflate(R.layout.one_key_login_custom_view, null);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        customView.setLayoutParams(layoutParams);
        // The tab choice comes from pendingToMeTab, which holds the toMeTab of the last
        // authenticate or openPhoneLogin call. isPush true keeps the auth screen open.
        customView.findViewById(R.id.bt_other_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("page_id", "login");
                PvLog.logButtonEvent("login_event", "login_other", params);

                openPhoneLogin(activity, pendingToMeTab, true);
            }
        });

        // Cancel only quits the SDK screen; no other login screen opens.
        customView.findViewById(R.id.btnLeft).setOnClickListener(v -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("page_id", "login");
            PvLog.logButtonEvent("login_event", "login_cancel", params);
            if (authHelper != null) {
                authHelper.quitAuthActivity();
            }
        });

        return customView;
    }

    public void authenticate(Activity activity, boolean toMeTab) {
        // Stored so the auth view's "other login" button opens phone login for the same tab.
        pendingToMeTab = toMeTab;
        authHelper = AuthnHelper.getInstance(activity);
        // Building the theme also builds the custom view, whose buttons refer to this activity.
        AuthThemeConfig authThemeConfig = buildThemeConfig(activity);
        authHelper.setAuthThemeConfig(authThemeConfig);

        // The network type is read with the application instance, not the activity.
        JSONObject networkType = authHelper.getNetworkType(App.getInstance());

        try {
            L.debug(logTag, "networkType:" + networkType);
            int type = networkType.getInt("networktype");
            // Types 0 and 2 go through a phone-info check first; any other value opens
            // CmccLoginActivity directly.
            if (type == 0 || type == 2) {
                fetchPhoneInfo(activity, toMeTab);
            } else {
                openCmccLogin(activity, toMeTab);
            }
        } catch (Exception e) {
            e.printStackTrace();
            openCmccLogin(activity, toMeTab);
        }
    }


    public void fetchPhoneInfo(Activity activity, boolean toMeTab) {
        authHelper.getPhoneInfo(Config.appId, Config.appKey, (i, jsonObject) -> {

            try {
                if (jsonObject == null) {
                    // A null result falls back to phone login.
                    openPhoneLogin(activity, toMeTab, false);
                    return;
                }
                int errCode = jsonObject.getInt("resultCode");
                // Any code other than 103000 opens phone login and quits the SDK screen; 103000
                // opens CmccLoginActivity.
                if (errCode != 103000) {
                    openPhoneLogin(activity, toMeTab, false);
                    L.error(logTag, "CMCC SDK GetPhoneInfo  error : " + errCode + ", resultDesc: " + jsonObject.optString("resultDesc"));
                    return;
                } else {
                    openCmccLogin(activity, toMeTab);
                }
            } catch (JSONException e) {
                // A missing resultCode ends here, and no screen opens.
                e.printStackTrace();
            }
        });
    }

    public void openPhoneLogin(Activity activity, boolean toMeTab, boolean isPush) {
        pendingToMeTab = toMeTab;
        LoginInputPhoneActivity.start(activity, toMeTab, isPush);
        // Only a non-push open closes the SDK screen; a push leaves it under the phone-login
        // screen.
        if (!isPush && authHelper != null) {
            authHelper.quitAuthActivity();
        }
    }

    public void openCmccLogin(Activity activity, boolean toMeTab) {
        // CmccLoginActivity.startCmccAuth logs the same event, so a launch that starts auth logs
        // it twice.
        PvLog.logEvent("call_cmcc_login");
        CmccLoginActivity.start(activity, toMeTab);
    }

    public final AuthThemeConfig buildThemeConfig(Activity activity) {
        // The privacy text takes Config.privacyUrl and serviceUrl at build time, so later changes
        // to them do not affect a theme already built.
        return new AuthThemeConfig.Builder()
                .setClauseLayoutResID(R.layout.view_title_bar_onkeylogin, "btnLeft")
                .setStatusBar(Color.WHITE, true)
                .setNavTextSize(17)
                .setNavTextColor(Color.BLACK)
                .setNavColor(Color.BLACK)
                .setAuthContentView(createAuthView(activity))
                .setNumberColor(0xFF212121)
                .setNumberSize(25, true)
                .setNumFieldOffsetY(175)
                .setPrivacyAlignment("登录即同意$$运营商条款$$示例应用隐私政策、示例应用服务协议", "示例应用隐私政策", Config.privacyUrl, "示例应用服务协议", Config.serviceUrl, "", "", "", "")
                .setPrivacyMargin(20, 20)
                .setPrivacyText(12, Color.BLACK, 0xFF1E9BEA, true, false)
                .setPrivacyOffsetY(417)
                .setPrivacyState(false)
                .setCheckBoxImgPath("iv_privacy_checked", "iv_privacy_uncheck", 14, 14)
                .setLogBtnTextColor(0xFFFFD430)
                .setLogBtnImgPath("shape_btn_onekey_login")
                .setLogBtnText("本机号码一键登录", 0xFFFFD430, 14, false)
                .setLogBtnOffsetY(280)
                .setLogBtn(-1, 40)
                .setLogBtnMargin(20, 20)
                .setLogBtnClickListener(new LoginClickListener() {
                    @Override
                    public void onLoginClickStart(Context context, JSONObject jsonObject) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("page_id", "login");
                        PvLog.logButtonEvent("login_event", "login_one_key", params);

                        //设置loadingView
                        loadingDialog = new Dialog(context);
                        loadingDialog.setCancelable(false);
                        loadingDialog.setCanceledOnTouchOutside(false);
                        // Any key's ACTION_UP dismisses the dialog; the listener returns true for
                        // the back key on both down and up, so back presses are consumed.
                        loadingDialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                                dialogInterface.dismiss();
                            }
                            return keyCode == KeyEvent.KEYCODE_BACK;
                        });
                        loadingDialog.setContentView(R.layout.one_key_login_loading);
                        loadingDialog.show();
                    }

                    @Override
                    public void onLoginClickComplete(Context context, JSONObject jsonObject) {
                        // Cleared to null so a repeated completion call does nothing.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    }
                })
                .setCheckTipText("请阅读并勾选同意相关条款政策以及协议")
                .setPrivacyBookSymbol(true)
                .build();
    }
}
