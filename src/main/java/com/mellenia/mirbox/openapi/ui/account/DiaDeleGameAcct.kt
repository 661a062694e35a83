/*
 * Shows a dialog for deleting a game account. initView builds a DeleGameAcctViewModel from the
 * given account detail and binds it to the layout. It also attaches a page whose showDialog starts
 * a 30-unit resend countdown on the submit button, and whose onAction reports the outcome to the
 * caller's callback before dismissing.
 */
package com.mellenia.mirbox.openapi.ui.account

import android.os.Bundle
import android.widget.TextView
import com.mellenia.mirbox.R
import com.mellenia.mirbox.common.binding.AbstractPageImpl
import com.mellenia.mirbox.common.binding.ICallback
import com.mellenia.mirbox.common.widget.dialog.BaseDialogFragment
import com.mellenia.mirbox.databinding.DialogDeleAuthAccountBinding
import com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse
import com.mellenia.mirbox.openapi.DeleGameAcctViewModel
import com.quararex.mcommon.xwidget.TimeRemainingUtil

class DiaDeleGameAcct(
    private val acctDetail: GameAcctDetailListResponse.GameAcctDetail?,
    val callback: ICallback?
) : BaseDialogFragment() {
    private var viewModel: DeleGameAcctViewModel? = null
    override fun getDialogStyle(): BaseDialogFragment.DialogStyle {
        return BaseDialogFragment.DialogStyle.MATCH_CENTER
    }

    /**
     * When the countdown runs out, resetSendState restores the button; a cancel leaves it as it
     * is.
     */
    fun startCountdown(sendCode: TextView) {
        val timeRemainingUtil =
            TimeRemainingUtil(sendCode, "重新发送（%s）", true, false)
        timeRemainingUtil.start(30, object : TimeRemainingUtil.TimeoutListener {
            override fun onTimeout() {
                resetSendState(sendCode)
            }

            override fun onCancel() {
            }
        })
    }

    /**
     * Needs initView to have created viewModel first, otherwise the !! throws.
     */
    fun resetSendState(sendCode: TextView) {
        sendCode.setText(R.string.bind_login_get_code)
        viewModel!!.confirmEnabled = true
    }

    override fun initView(view: Bundle?) {
        super.initView(view)
        // acctDetail must be non-null by this point, or the !! throws before any view model
        // exists.
        viewModel = DeleGameAcctViewModel(acctDetail!!)
        viewModel!!.setPage(object : AbstractPageImpl(this) {
            override fun showDialog(type: Int, `object`: Any?, callback: ICallback?) {
                // 1: start the resend countdown
                if (1 == type) {
                    val binding = binding as DialogDeleAuthAccountBinding
                    startCountdown(binding.submitButton)
                }
            }

            override fun onAction(pageName: String, `object`: Any?, callback: ICallback?) {
                // "dismiss" forwards the model's object to the caller and "cancel" sends -1. Any
                // other page name is ignored, and super is not called.
                if (pageName == "dismiss") {
                    this@DiaDeleGameAcct.callback?.callback(`object`)
                    this@DiaDeleGameAcct.dismiss()
                } else if (pageName == "cancel") {
                    this@DiaDeleGameAcct.callback?.callback(-1)
                    this@DiaDeleGameAcct.dismiss()
                }
            }
        })
        val binding = binding as DialogDeleAuthAccountBinding
        binding.viewModel = viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_dele_auth_account
    }
}
