/*
 * Handles an incoming open-API auth request: it parses the intent, makes sure a server device id
 * exists, makes sure the user is logged in, checks real-info status, then either fast-logs in with
 * a stored key or opens the auth init screen. Steps resume through EventBus events (OpenApiResp,
 * UserLoginResponse, String result codes, ToBackground), so registration in onCreate must precede
 * any request. The normal order is onCreate, then login if needed, then onLoginCallback,
 * checkRealInfo and beginAuth. Each outcome is built as a response, handed to
 * OpenApiManager.launchLoginActivity, and usually followed by clearing the activity stack.
 */
package com.mellenia.mirbox.openapi

import android.content.Intent
import android.os.Bundle

import com.tellanix.glog.GLog
import com.mellenia.mirbox.R
import com.mellenia.mirbox.app.Config
import com.mellenia.mirbox.base.BaseActivity
import com.mellenia.mirbox.common.binding.OnClickCallback
import com.mellenia.mirbox.common.util.SharedPreferencesUtil
import com.mellenia.mirbox.mir.SpKeyConstants
import com.mellenia.mirbox.mir.mirlogin.LoginHelperNew
import com.mellenia.mirbox.mir.mirlogin.SessionHelper
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback
import com.mellenia.mirbox.mir.mirnetwork.ZZSServerApi
import com.mellenia.mirbox.mir.mirwelcome.WelcomeActivity
import com.mellenia.mirbox.mir.model.RepDevInfoResponse
import com.mellenia.mirbox.model.ToBackground
import com.mellenia.mirbox.model.UserLoginResponse
import com.mellenia.mirbox.model.authGame.AuthActionResponse
import com.mellenia.mirbox.model.me.AccountInfo
import com.mellenia.mirbox.openapi.model.OpenApiReq
import com.mellenia.mirbox.openapi.model.OpenApiResp
import com.mellenia.mirbox.openapi.ui.init.AuthInitFragment
import com.mellenia.mirbox.ui.common.util.DialogHelper
import com.mellenia.mirbox.ui.me.myedit.RealInfoFragment
import com.quararex.mcommon.activity.ActivityManager
import com.quararex.mcommon.util.StringUtil
import com.quararex.mcommon.util.ThreadUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OpenApiLoginActivity : BaseActivity() {
    val tag = OpenApiLoginActivity::class.java.simpleName
    /**
     * Set from the launching or new intent. A null value makes both entry points finish before
     * beginAuth reads its appId.
     */
    var openApiReq: OpenApiReq? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishOpen(openApiResp: OpenApiResp) {
        // Internal-auth responses only close this screen. Otherwise the response is passed on and
        // every activity tracked by ActivityManager is finished.
        if (openApiResp.isInternalAuth) {
            finish()
        } else {
            OpenApiManager.getInstance().launchLoginActivity(this, openApiResp)
            finish()
            ActivityManager.getInstance().finishAll()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any request is sent, so events posted by the login and real-info
        // screens reach this activity.
        registerEventBus()
        openApiReq = OpenApiManager.getInstance().parseRequest(intent)
        // An unparseable intent falls back to a normal app start: the stack is cleared and
        // WelcomeActivity is opened.
        if (openApiReq == null) {
            ActivityManager.getInstance().finishAll()
            startActivity(Intent(this, WelcomeActivity::class.java))
            finish()
            return
        }

        OpenApiManager.getInstance().saveRequest(this)

        // The server-assigned device id is cached in preferences. When it is empty, a report is
        // sent, and the login flow below continues without waiting for its callback.
        Config.deviceId = SharedPreferencesUtil.getDefault().get(SpKeyConstants.deviceIdServerKey, "")
        if (StringUtil.isEmpty(Config.deviceId)) {
            ZZSServerApi.reportDeviceInfo(this, object : AbstractReqCallback<RepDevInfoResponse>(false) {
                override fun handleResultCode(resultCode: String?, errMsg: String?, response: RepDevInfoResponse?) {
                    super.handleResultCode(resultCode, errMsg, response)
                    // A null response leaves deviceId empty, so the report is sent again on the
                    // next launch.
                    if (response != null) {
                        SharedPreferencesUtil.getDefault().put(SpKeyConstants.deviceIdServerKey, response.deviceId)
                        Config.deviceId = response.deviceId
                        GLog.logAnr(Config.deviceId)
                    }
                    GLog.logRecord("", "", "")
                }
            })
        }

        // With no session or an empty sessionId, the user logs in first. The resulting
        // UserLoginResponse event continues the flow in onLoginCallback.
        if (SessionHelper.getSession() == null || StringUtil.isEmpty(SessionHelper.getSession().sessionId)) {
            //执行显示登录页面
            ThreadUtil.runOnUiThread { LoginHelperNew.login(this) }
        } else {
            checkRealInfo()
        }
    }

    override fun onDestroy() {
        // Pairs with registerEventBus in onCreate so a destroyed instance gets no more events.
        unregisterEventBus()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginCallback(resultData: UserLoginResponse) {
        checkRealInfo()
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A reused instance skips the session and real-info checks and goes straight to beginAuth.
        // A bad intent here closes everything without opening WelcomeActivity.
        openApiReq = OpenApiManager.getInstance().parseRequest(intent)
        if (openApiReq == null) {
            ActivityManager.getInstance().finishAll()
            finish()
            return
        }
        beginAuth()
    }

    override fun onPause() {
        overridePendingTransition(0, 0)
        super.onPause()
    }

    /**
     * The preferences entry keyed by appId is split on '|', and its first part goes to fastLogin.
     * For example, a stored "abc|xyz" sends "abc", and a value with no '|' is sent whole. With no
     * entry, AuthInitFragment opens instead.
     */
    fun beginAuth() {

        if (StringUtil.isEmpty(SharedPreferencesUtil.getDefault().get(openApiReq!!.appId, ""))) {
            if (openApiReq != null) {
                AuthInitFragment.open(this, openApiReq!!)
            } else {
                finish()
            }
        } else {
            val oldKey = (SharedPreferencesUtil.getDefault().get(openApiReq!!.appId, "") as String).split("|")
            ZZSServerApi.fastLogin(this, oldKey[0], openApiReq!!.appId, "", "", object : AbstractReqCallback<AuthActionResponse>() {
                override fun handleResultCode(resultCode: String?, errMsg: String?, response: AuthActionResponse?) {
                    super.handleResultCode(resultCode, errMsg, response)
                    // On success, the response carries the session id, ticket and account id back
                    // to the caller, then the stack is cleared.
                    if ("0" == resultCode && response != null) { //正常
                        val resp = OpenApiManager.getInstance().buildRespWithCodes("0", "认证成功",
                                response.gameSessionId, response.ticket, response.gameAccountId)
                        OpenApiManager.getInstance().launchLoginActivity(this@OpenApiLoginActivity, resp)
                        finish()
                        ActivityManager.getInstance().finishAll()
                    } else if ("-10394310" == resultCode) {
                        if (openApiReq!!.appId != null) {
                            SharedPreferencesUtil.getDefault().remove(openApiReq!!.appId)
                        }
                        if (openApiReq != null) {
                            ThreadUtil.runOnUiThread { LoginHelperNew.login(this@OpenApiLoginActivity) }
                        } else {
                            finish()
                        }
                    } else {
                        // Any other result reports -1 to the caller; unlike success, other
                        // activities are not finished here.
                        val resp = OpenApiManager.getInstance().buildResp("-1", "登录失败", "")
                        OpenApiManager.getInstance().launchLoginActivity(this@OpenApiLoginActivity, resp)
                        finish()
                    }

                }
            })
        }
    }

    /**
     * Reports -2 to the caller and clears the stack. Reached from the real-info dialog's cancel
     * button, a "-1" real-info result, and a ToBackground event.
     */
    fun cancelAuth() {
        val resp = OpenApiManager.getInstance().buildResp("-2", "取消认证", "")
        OpenApiManager.getInstance().launchLoginActivity(this, resp)
        finish()
        ActivityManager.getInstance().finishAll()
    }

    fun checkRealInfo() {
        // A realInfoStatus of "0" shows a dialog whose confirm button opens RealInfoFragment; its
        // outcome returns as a String event to realInfoResult. Any other non-null status proceeds
        // to beginAuth. A failed request or a null status stops here.
        ZZSServerApi.getAccountInfo(this, object : AbstractReqCallback<AccountInfo>(true, true) {
            override fun handleResultCode(resultCode: String?, errMsg: String?, response: AccountInfo?) {
                super.handleResultCode(resultCode, errMsg, response)
                if (response != null && "0" == resultCode) {
                    if (response.realInfoStatus != null) {
                        if ("0" == response.realInfoStatus) {// 没有实名
                            DialogHelper.showTitledDialog(this@OpenApiLoginActivity, "提示", resources.getString(R.string.zzs_real_info_tip), "取消", OnClickCallback { cancelAuth() }, resources.getString(R.string.zzs_real_info_go), OnClickCallback { RealInfoFragment.startWithRefresh(this@OpenApiLoginActivity, true) })
                        } else {
                            beginAuth()
                        }
                    }
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun realInfoResult(resultCode: String) {
        if (resultCode == "0") {
            beginAuth()
        } else if (resultCode == "-1") {
            cancelAuth()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toBackground(toBackground: ToBackground?) {
        cancelAuth()
    }
}
