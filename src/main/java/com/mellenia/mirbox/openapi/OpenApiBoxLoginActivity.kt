/*
 * Brokers a login and authorization request coming from another app. onCreate parses the request
 * and either starts a login when no session exists or goes straight to authorization. A login
 * event triggers a real-name check, which may show a dialog, move to authorization, or cancel.
 * finishOpen ends the flow by launching the target app with session data and a response bundle, or
 * by showing a failure toast, and it always finishes the activity.
 */
package com.mellenia.mirbox.openapi

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.mellenia.mirbox.R
import com.mellenia.mirbox.base.BaseActivity
import com.mellenia.mirbox.common.binding.OnClickCallback
import com.mellenia.mirbox.common.util.AppUtils
import com.mellenia.mirbox.mir.mirlogin.LoginHelperNew
import com.mellenia.mirbox.mir.mirlogin.SessionHelper
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback
import com.mellenia.mirbox.mir.mirnetwork.ZZSServerApi
import com.mellenia.mirbox.model.UserLoginResponse
import com.mellenia.mirbox.model.me.AccountInfo
import com.mellenia.mirbox.openapi.model.OpenApiReq
import com.mellenia.mirbox.openapi.model.OpenApiResp
import com.mellenia.mirbox.openapi.ui.init.AuthInitFragment
import com.mellenia.mirbox.ui.common.util.DialogHelper
import com.mellenia.mirbox.ui.me.myedit.RealInfoFragment
import com.quararex.mcommon.util.StringUtil
import com.quararex.mcommon.util.ThreadUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class OpenApiBoxLoginActivity: BaseActivity() {

    /**
     * Assigned in onCreate from the launching intent. finishOpen reads its toPackageName to
     * address the target app.
     */
    private lateinit var openApiReq: OpenApiReq
    private val TAG = OpenApiBoxLoginActivity::class.java.simpleName

    companion object {

        fun launch(from: Activity, appId: String?, toPackageName: String?, internalAuth: Boolean) {
            val req = OpenApiReq()
            req.appId = appId
            req.isInternalAuth = internalAuth
            // The SDK version is fixed, and the timestamp is the current epoch time in
            // milliseconds as a string.
            req.sdkVersion = "1.0.1"
            req.timestamp = System.currentTimeMillis().toString()
            req.toPackageName = toPackageName

            val i = Intent(from, OpenApiBoxLoginActivity::class.java)
            i.putExtras(req.toBundle())
            from.startActivity(i)
            // A zero transition hides the switch animation, and onPause repeats this.
            from.overridePendingTransition(0,0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishOpen(openApiResp: OpenApiResp) {
        // Both internal auth and a non-empty ticket are required. Otherwise the user sees a
        // failure toast and the activity closes.
        if (openApiResp.isInternalAuth && !StringUtil.isEmpty(openApiResp.ticket)) {
            AppUtils.launchAppWithSession(
                this, openApiReq.toPackageName,
                openApiResp.gameSessionId,
                openApiResp.ticket,
                openApiResp.gameAccountId)

            val intent = Intent()
            // The entry class is derived from the package name. For example, toPackageName
            // "com.example.game" gives "com.example.game.mirapi.MirLoginEntryActivity".
            intent.component = ComponentName(openApiReq.toPackageName,
                openApiReq.toPackageName + ".mirapi.MirLoginEntryActivity")
            intent.putExtras(openApiResp.toBundle())
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // A missing or unstartable target activity is only logged, so finish still runs.
            try { startActivity(intent) } catch (e: Exception) { e.printStackTrace() }

            finish()
        } else {
            Toast.makeText(this, "启动游戏失败", Toast.LENGTH_LONG).show()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration happens before any login or result event can be delivered. The matching
        // unregister is in onDestroy.
        registerEventBus()
        openApiReq = OpenApiManager.getInstance().parseRequest(intent)
        // A null session or an empty sessionId both count as logged out. Login is posted rather
        // than run inline in onCreate.
        if (SessionHelper.getSession() == null
            || StringUtil.isEmpty(SessionHelper.getSession().sessionId)) {
            ThreadUtil.post { LoginHelperNew.login(this) }
        } else {
            showAuthInit()
        }
    }

    override fun onDestroy() {
        unregisterEventBus()
        super.onDestroy()
    }

    override fun onPause() {
        overridePendingTransition(0, 0)
        super.onPause()
    }

    fun showAuthInit() {
        AuthInitFragment.open(this, openApiReq)
    }

    /**
     * Runs on the main thread for each UserLoginResponse posted on the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginCallback(resultData: UserLoginResponse) {
        // 检查是否实名
        checkRealInfo()
    }

    fun checkRealInfo() {
        ZZSServerApi.getAccountInfo(this@OpenApiBoxLoginActivity, object : AbstractReqCallback<AccountInfo?>(true, true) {
            override fun handleResultCode(requestCode: String?, message: String?, d: AccountInfo?) {
                super.handleResultCode(requestCode, message, d)
                // A null body, a non-"0" code or a null status leaves the activity waiting with
                // nothing shown.
                if (d != null && requestCode == "0" && d.realInfoStatus != null) {
                    // Status "0" opens the tip dialog, and any other status proceeds to
                    // authorization.
                    if (d.realInfoStatus == "0") {
                        DialogHelper.showTitledDialog(
                            this@OpenApiBoxLoginActivity,
                            "提示",
                            resources.getString(R.string.zzs_real_info_tip),
                            "取消",
                            OnClickCallback {
                                // Cancel ends the flow through finishOpen with a "-2" response.
                                val openApiResp = OpenApiManager.getInstance().buildResp(
                                    "-2", "取消认证", "")
                                finishOpen(openApiResp)
                            },
                            resources.getString(R.string.zzs_real_info_go),
                            OnClickCallback { RealInfoFragment.startWithRefresh(this@OpenApiBoxLoginActivity, true) }
                        )
                    } else {
                        showAuthInit()
                    }
                }
            }
        })
    }

    /**
     * Receives every String posted on the bus. "0" continues to authorization, "-1" cancels with a
     * "-2" response, and any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun realInfoResult(code: String) {
        if (code == "0") {
            showAuthInit()
        } else if (code == "-1") {
            val openApiResp = OpenApiManager.getInstance().buildResp("-2", "取消认证", "")
            finishOpen(openApiResp)
        }
    }
}
