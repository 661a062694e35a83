/*
 * Confirms a game login from an auth code and keeps a per-game session cache in the default shared
 * preferences. When the page is attached, onPageSet either fails at once for a missing code or
 * calls loginWithCachedSession. That method may offer to reuse a cached session through
 * thenFastLogin instead of checking the code with requestLogin. Both requests wait 2000 ms after
 * the reply: on success they mark the response end_success and dispatch it through OpenApiManager,
 * and on failure they post a -1 response and close the page.
 */
package com.mellenia.mirbox.openapi.ui.confirm

import androidx.databinding.Bindable
import com.mellenia.mirbox.common.refresh.RefreshManager
import com.mellenia.mirbox.common.util.SharedPreferencesUtil
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback
import com.mellenia.mirbox.mir.mirnetwork.ZZSServerApi
import com.mellenia.mirbox.model.authGame.AuthActionResponse
import com.mellenia.mirbox.openapi.OpenApiManager
import com.mellenia.mirbox.openapi.ui.AuthPagerWrapper
import com.quararex.mcommon.util.ThreadUtil

open class AuthCodeLoginConfirm : AuthPagerWrapper {
    var authCode: String? = null
    var accountId: String? = null
    var gameId: String? = null
    var loginType = 0
    /**
     * ticket and nickName are bindable; each setter stores the value and notifies data binding so
     * bound views update.
     */
    @get:Bindable
    var ticket: String? = ""
        set(ticket) {
            field = ticket
            notifyPropertyChanged(100)
        }

    @get:Bindable
    var nickName = ""
        set(value) {
            field = value
            notifyPropertyChanged(1)
        }

    constructor()
    /**
     * Assigns through the property setters, so ticket and nickName raise change notifications here
     * too.
     */
    constructor(authCode: String?,
                accountId: String?,
                gameId: String?,
                ticket: String?,
                nickName: String,
                loginType: Int) : this() {
        this.authCode = authCode
        this.accountId = accountId
        this.gameId = gameId
        this.loginType = loginType
        this.ticket = ticket
        this.nickName = nickName
    }

    override fun onPageSet() {
        if (authCode == null) {
            notifyAuthError("")
            return
        }
        loginWithCachedSession()
    }

    /**
     * On success only the session id is attached to the response; unlike requestLogin, the cache
     * entry is not rewritten.
     */
    fun thenFastLogin(gameSessionId: String?, gameId: String?) {
        ZZSServerApi.fastLogin(this, gameSessionId, gameId, "", "",
            object : AbstractReqCallback<AuthActionResponse?>() {
                override fun handleResultCode(
                    code: String?,
                    message: String?,
                    `object`: AuthActionResponse?
                ) {
                    super.handleResultCode(code, message, `object`)
                    if (code == "0" && `object` != null) {
                        ThreadUtil.postDelayed({
                            `object`.gameSessionId = gameSessionId
                            `object`.nextAction = "end_success"
                            `object`.operationModel = 1
                            OpenApiManager.getInstance().dispatchAuthAction(page, null, `object`)
                        }, 2000)
                    } else {
                        // An empty result code drops the cached entry for this game, while a null
                        // or any other non-zero code keeps it.
                        if (code == "") {
                            if (gameId != null) {
                                SharedPreferencesUtil.getDefault().remove(gameId)
                            }
                        }
                        ThreadUtil.postDelayed({
                            RefreshManager.postOpenApiResp(
                                OpenApiManager.getInstance()
                                    .buildResp("-1", message, "")
                            )
                            close()
                        }, 2000)
                    }
                }
            })
    }

    fun requestLogin() {
        ZZSServerApi.checkAuthenCode(page, authCode, accountId, gameId, "", "",
            object : AbstractReqCallback<AuthActionResponse?>() {
                override fun handleResultCode(
                    code: String?,
                    message: String?,
                    `object`: AuthActionResponse?
                ) {
                    super.handleResultCode(code, message, `object`)
                    // The cache write and the dispatch both run inside the delayed task, so the
                    // entry is stored 2000 ms after the reply.
                    if (code == "0" && `object` != null) {
                        ThreadUtil.postDelayed({
                            if (gameId != null) {
                                // cached as gameSessionId|ticket|nickName|gameAccountId
                                SharedPreferencesUtil.getDefault().put(
                                    gameId!!,
                                    ("" + `object`.gameSessionId +
                                        "|" + ticket +
                                        "|" + nickName + "|" +
                                        `object`.gameAccountId)
                                )
                            }
                            `object`.nextAction = "end_success"
                            `object`.operationModel = 1
                            OpenApiManager.getInstance().dispatchAuthAction(page, null, `object`)
                        }, 2000)
                    } else {
                        if (code == "") {
                            if (gameId != null) {
                                SharedPreferencesUtil.getDefault().remove(gameId)
                            }
                        }
                        ThreadUtil.postDelayed({
                            RefreshManager.postOpenApiResp(
                                OpenApiManager.getInstance()
                                    .buildResp("-1", message, "")
                            )
                            close()
                        }, 2000)
                    }
                }
            })
    }

    fun loginWithCachedSession() {
        if (loginType == 0) {
            requestLogin()
        } else {
            // A missing entry reads as an empty string, which splits into one empty part, so the
            // size check below falls through to requestLogin.
            val cache =
                SharedPreferencesUtil.getDefault().get(gameId, "").split("|")
            // Example: cache "s1|t1|n1|a9" with accountId "a2" gives four parts and a different
            // account, so a dialog offers restoreGameCache or requestLogin. With accountId "a9"
            // the code login runs directly.
            if (cache.size > 3 && cache[3] != accountId) {
                page.showAlertDialog(1,
                    "",
                    "",
                    { restoreGameCache(cache) },
                    "",
                    { requestLogin() },
                    "" + cache[1] + "" + cache[2] + "" + ticket + "" + nickName,
                    null)
            } else {
                requestLogin()
            }
        }
    }

    private fun restoreGameCache(gameCacheInfo: List<String>) {
        thenFastLogin(gameCacheInfo[0], gameId)
        // ticket and nickName are replaced from the cache right away, while the fast-login request
        // is still pending.
        ticket = gameCacheInfo[1]
        nickName = gameCacheInfo[2]
    }
}
