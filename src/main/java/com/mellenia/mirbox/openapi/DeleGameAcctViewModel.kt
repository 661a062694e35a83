/*
 * Drives the deletion of one game account. Page setup copies the account's flowId, disables
 * confirmation and opens dialog 1. Sending the SMS repeats that setup after a successful reply.
 * Confirming requires a non-empty code and posts it with the flowId, and success closes the page.
 */
package com.mellenia.mirbox.openapi

import androidx.databinding.Bindable
import com.mellenia.mirbox.common.binding.PageWrapper
import com.mellenia.mirbox.common.log.PvLog
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback
import com.mellenia.mirbox.mir.mirnetwork.ZZSServerApi
import com.mellenia.mirbox.mir.model.SmsLoginInitResponse
import com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse
import com.quararex.mcommon.util.StringUtil

class DeleGameAcctViewModel(val actInfo: GameAcctDetailListResponse.GameAcctDetail) : PageWrapper() {

    /**
     * Empty until beginDeletion copies it from actInfo, which onPageSet does first.
     */
    var flowId: String = ""

    @Bindable var verifyCode: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(29)
        }

    /**
     * Set to false on every beginDeletion call, so bound confirm controls start disabled.
     */
    @Bindable var confirmEnabled: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(122)
        }

    fun onCancel() {
        page.setTitle("cancel")
    }

    fun confirmDelete() {
        PvLog.logButtonEvent("account", "account_delete_confirm", hashMapOf<String, Any>("page_id" to "account"))
        // An empty code shows a prompt and sends no request.
        if (StringUtil.isEmpty(verifyCode)) {
            page.showToast("请输入验证码")
            return
        }
        ZZSServerApi.verifyDeletionCode(this@DeleGameAcctViewModel, flowId, verifyCode, object : AbstractReqCallback<Void>() {
            override fun handleResultCode(requestCode: String?, message: String?, d: Void?) {
                super.handleResultCode(requestCode, message, d)
                // Only "0" toasts and dismisses. Other codes leave the page open, with any
                // handling left to the base callback.
                if (requestCode == "0") {
                    page.showToast("账号删除成功")
                    page.navigate("dismiss", 0, null)
                }
            }
        })
    }

    fun beginDeletion() {
        flowId = actInfo.flowId
        confirmEnabled = false
        page.showDialog(1, null, null)
    }

    fun sendSmsCode() {
        ZZSServerApi.sendDeletionSms(this@DeleGameAcctViewModel, actInfo.gameAccountId, object : AbstractReqCallback<SmsLoginInitResponse>() {
            override fun handleResultCode(requestCode: String?, message: String?, d: SmsLoginInitResponse?) {
                super.handleResultCode(requestCode, message, d)
                // Needs both a "0" code and a body. beginDeletion then refreshes flowId and shows
                // the dialog again.
                if (requestCode == "0" && d != null) {
                    beginDeletion()
                    page.showToast("已成功发送短信！")
                }
            }
        })
    }

    override fun onPageSet() {
        beginDeletion()
    }
}
