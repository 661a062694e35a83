/*
 * Runs the carrier one-key login and reports its outcome. The SDK result either closes the screen,
 * passes the token to a LoginHelperViewModel, or hands off to the phone-number login screen. The
 * view model's page turns the "MainActivity" action into opening the home tab. EventBus delivers
 * login results and OpenApiResp events to this activity between onCreate and onDestroy.
 * cancelOnDestroy ties the hand-off to teardown: fallbackToPhoneLogin clears it first, so
 * switching to phone login does not post the cancel response.
 */
package com.mellenia.mirbox.mir.mirlogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.mellenia.mirbox.app.Config;
import com.mellenia.mirbox.base.BaseActivity;
import com.mellenia.mirbox.common.binding.AbstractPageImpl;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.common.log.PvLog;
import com.mellenia.mirbox.common.refresh.RefreshManager;
import com.mellenia.mirbox.mir.MainActivity;
import com.mellenia.mirbox.model.UserLoginResponse;
import com.mellenia.mirbox.openapi.OpenApiManager;
import com.mellenia.mirbox.openapi.model.OpenApiResp;
import com.quararex.mcommon.util.L;
import com.quararex.mcommon.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Hosts the CMCC one-key login. It reads the target tab from the intent and starts SDK auth when
 * the stored session id is empty (StringUtil.isEmpty). On destroy it may post a cancel response.
 */
public class CmccLoginActivity extends BaseActivity {
    public static final String TAG = CmccLoginActivity.class.getSimpleName();
    /**
     * Read from the "Bundle_toMeTab" extra. It decides whether a login result opens the mine tab,
     * and it is passed on to phone login.
     */
    public boolean toMeTab = false;
    /**
     * Only fallbackToPhoneLogin clears this.
     */
    public boolean cancelOnDestroy = true;
    public TextView messageView;
    public AuthnHelper authHelper;
    /**
     * Stays null when the activity started with a session; receiveLoginResult uses that to decide
     * whether to finish.
     */
    public LoginHelperViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // toMeTab is read only here, so a later intent from onNewIntent does not change it.
            toMeTab = bundle.getBoolean("Bundle_toMeTab", false);
        }

        String sessionId = "";
        UserLoginResponse userInfo = SessionHelper.getUserLoginResponse();
        if (userInfo != null) {
            sessionId = userInfo.sessionId;
        }
        // When the session id is not empty, authHelper and viewModel stay null. Only the
        // event bus registration runs.
        if (StringUtil.isEmpty(sessionId)) {
            authHelper = AuthnHelper.getInstance(this);
            viewModel = new LoginHelperViewModel(false);

            viewModel.setPage(new AbstractPageImpl(this) {
                @Override
                public void onAction(String action, Object data, ICallback callback) {
                    if ("MainActivity".equals(action)) {
                        // The home tab opens first, then the SDK auth screen is closed.
                        MainActivity.openHomeTab(activityRef.get());
                        if (authHelper != null) {
                            authHelper.quitAuthActivity();
                        }
                    }
                }
            });
            startCmccAuth();
        }

        // Registration runs in both branches and is matched by the unregister in onDestroy.
        registerEventBus();
    }

    @Override
    public void onDestroy() {
        if (messageView != null) {//销毁数据
            messageView = null;
        }
        if (authHelper != null) {
            authHelper.quitAuthActivity();
            authHelper = null;
        }

        hideLoading();
        // The session is checked again at teardown: if login succeeded in the meantime, no cancel
        // response is posted.
        if (cancelOnDestroy) {
            String sessionId = "";
            UserLoginResponse userInfo = SessionHelper.getUserLoginResponse();
            if (userInfo != null) {
                sessionId = userInfo.sessionId;
            }
            //取消
            if (StringUtil.isEmpty(sessionId)) {
                OpenApiManager openApiManager = OpenApiManager.getInstance();
                OpenApiResp resp = openApiManager.buildResp("-2", "取消认证", "");
                RefreshManager.postOpenApiResp(resp);
            }
        }
        // Unregistering comes before super.onDestroy, so no bus event reaches this activity after
        // teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls return the newest intent, but toMeTab is not read again.
        setIntent(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayCancel(OpenApiResp resp) {
        finish();
    }

    public void startCmccAuth() {
        // authHelper must be non-null here; the only call is in onCreate, right after it is
        // created.
        PvLog.logEvent("call_cmcc_login");
        authHelper.loginAuth(Config.appId, Config.appKey, (i, jsonObject) -> {
            try {
                L.debug(TAG, "CMCC SDK loginAuth  result : " + jsonObject.toString());

                int errCode = jsonObject.getInt("resultCode");
                // For 200020 the activity finishes with cancelOnDestroy still true, so onDestroy
                // posts the cancel response if there is no session.
                if (errCode == 200020) {
                    finish();
                } else if (errCode == 103000) {
                    String token = jsonObject.getString("token");
                    // When the token is empty, only a toast is shown and the activity
                    // stays open.
                    if (StringUtil.isEmpty(token)) {
                        Toast.makeText(CmccLoginActivity.this, "一键登录失败，请尝试手机号登录", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // viewModel is created in the same branch that starts auth, so this check
                    // normally passes.
                    if (viewModel != null) {
                        viewModel.submitToken(token);
                    }
                } else {
                    // 其他失败，切换到短信验证码登录
                    L.error(TAG, "CMCC SDK loginAuth  error : " + errCode);
                    // isPush is false, so the SDK screen is quit and this activity finishes.
                    fallbackToPhoneLogin(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(CmccLoginActivity.this, "一键登录失败，请尝试手机号登录", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoginResult(UserLoginResponse userLoginResponse) {
        // Runs for any login result, including when this screen was opened with an existing
        // session.
        if (toMeTab) {
            MainActivity.openMeTab(this);
        }

        // When started with a session, viewModel is null and the screen stays open after the
        // result.
        if (viewModel != null) {
            finish();
        }
    }


    public static void start(Activity activity, boolean toMeTab) {
        Intent intent = new Intent(activity, CmccLoginActivity.class);
        Bundle bundle = new Bundle();
        // Stored under the same key that onCreate reads.
        bundle.putBoolean("Bundle_toMeTab", toMeTab);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public void fallbackToPhoneLogin(boolean isPush) {
        // Must be cleared before finish so onDestroy skips the cancel response.
        cancelOnDestroy = false;
        LoginInputPhoneActivity.start(this, toMeTab, isPush);
        // With isPush true, the SDK screen and this activity both stay beneath the phone-login
        // screen.
        if (!isPush && authHelper != null) {
            authHelper.quitAuthActivity();
        }
        if (!isPush) {
            finish();
        }
    }
}
