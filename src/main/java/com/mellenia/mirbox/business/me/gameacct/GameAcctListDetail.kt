/*
 * Shows one game's accounts and handles renaming and deleting them. gameId must be set before
 * loadAccounts, which fills the bindable name, icon and observable accounts. Each row's listener
 * logs a button event and then takes one of two paths. Rename opens an edit dialog that writes the
 * new nickname back into the tapped item. Delete asks for confirmation, then goes through
 * confirmDelete and sendSms, which request a deletion SMS and open a dialog whose result 0 removes
 * the row.
 */
package com.mellenia.mirbox.business.me.gameacct

import androidx.databinding.Bindable
import androidx.databinding.ObservableArrayList

import com.mellenia.mirbox.R
import com.mellenia.mirbox.common.binding.PageWrapper
import com.mellenia.mirbox.common.log.PvLog
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback
import com.mellenia.mirbox.mir.mirnetwork.ZZSServerApi
import com.mellenia.mirbox.mir.model.SmsLoginInitResponse
import com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse

import me.tatarka.bindingcollectionadapter2.OnItemBind

class GameAcctListDetail: PageWrapper() {
    @Bindable
    var gameName: String = ""
        set(value) {
            field = value
            // The setter notifies with a fixed binding id, so the bound view refreshes when
            // loadAccounts assigns a name; gameIconUrl works the same way.
            notifyPropertyChanged(40)
        }
    @Bindable
    var gameIconUrl: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(37)
        }
    /**
     * Not bindable and never notified. It is only the request key that loadAccounts passes to
     * getGameAccountDetails.
     */
    var gameId: String = ""
    @Bindable
    val accounts = ObservableArrayList<GameAcctDetailListResponse.GameAcctDetail>()
    lateinit var onItemBind: OnItemBind<GameAcctDetailListResponse.GameAcctDetail>

    override fun onPageSet() {
        val lis = object : AcctDetailClickLis {
            override fun onEditNickname(itemClicked: GameAcctDetailListResponse.GameAcctDetail) {
                val valuesMap = hashMapOf<String, Any?>(
                    "page_id" to "account",
                )
                PvLog.logButtonEvent("account", "account_edit_nickname", valuesMap)
                // The dialog receives the tapped item. The submit event is logged whenever the
                // callback runs, even with a null result. A non-null result is cast to
                // GameAcctDetail, and only its nickname is copied into the row item.
                page.navigate("acct_edit_dialog", itemClicked) {
                    val valuesMap = hashMapOf<String, Any?>(
                        "page_id" to "account",
                    )
                    PvLog.logButtonEvent("account", "account_edit_nickname_submit", valuesMap)
                    it?.let { acct ->
                        itemClicked.nickname = (acct as GameAcctDetailListResponse.GameAcctDetail).nickname
                    }
                }
            }

            override fun onDelete(itemClicked: GameAcctDetailListResponse.GameAcctDetail) {
                val valuesMap = hashMapOf<String, Any?>(
                    "page_id" to "account",
                )
                PvLog.logButtonEvent("account", "account_delete", valuesMap)
                // Deleting needs confirmation: only the second button's action calls
                // confirmDelete, and the first button's action is empty.
                page.showAlertDialog(
                    1,
                    "提示",
                    "取消", {},
                    "确认", {
                        confirmDelete(itemClicked)
                    },
                    "删除账号后不可恢复，且其账户内资产一并失效，是否继续？",
                    null)
            }

        }
        onItemBind = OnItemBind { itemBinding, _, _ ->
            // binding variable ids for the item layout and its click listener
            itemBinding.set(64, R.layout.item_game_acct_detail)
            itemBinding.bindExtra(18, lis)
        }
    }

    fun loadAccounts() {
        ZZSServerApi.getGameAccountDetails(this, gameId, object: AbstractReqCallback<GameAcctDetailListResponse>(){
            override fun handleResultCode(
                resultCode: String?,
                resultMessage: String?,
                data: GameAcctDetailListResponse?
            ) {
                super.handleResultCode(resultCode, resultMessage, data)
                page.setTitle("page_refresh_end")
                // Success means "0" or "success", as in the game list. Here the fields and the
                // list change only when data is non-null, so a success reply with no body keeps
                // the old name, icon and rows.
                if (resultCode == "0" || resultCode.equals("success")) {
                    data?.let {
                        gameName = it.gameName
                        gameIconUrl = it.gameIconUrl
                        accounts.clear()
                        accounts.addAll(it.gameAccountInfoList)
                    }

                }
                // Called after every reply, whatever the result code.
                page.setTitle("notify")
            }
        })
    }

    interface AcctDetailClickLis {
        fun onEditNickname(itemClicked: GameAcctDetailListResponse.GameAcctDetail)
        fun onDelete(itemClicked: GameAcctDetailListResponse.GameAcctDetail)
    }

    /**
     * Logs the SMS step and then hands the same item to sendSms; its only caller here is the
     * confirm action.
     */
    fun confirmDelete(itemInfo: GameAcctDetailListResponse.GameAcctDetail) {
        val valuesMap = hashMapOf<String, Any?>(
            "page_id" to "account",
        )
        PvLog.logButtonEvent("account", "account_delete_sms", valuesMap)
        sendSms(itemInfo)
    }

    fun sendSms(itemInfo: GameAcctDetailListResponse.GameAcctDetail) {
        // Only "0" counts as success here. On a non-null reply the flowId is stored into the row
        // item before the dialog opens, so the dialog gets an item that carries it.
        ZZSServerApi.sendDeletionSms(this, itemInfo.gameAccountId, object: AbstractReqCallback<SmsLoginInitResponse>(){
            override fun handleResultCode(
                resultCode: String?,
                resultMessage: String?,
                data: SmsLoginInitResponse?
            ) {
                super.handleResultCode(resultCode, resultMessage, data)
                if(resultCode == "0") {
                    data?.let {
                        itemInfo.flowId = it.flowId
                        // A dialog result of 0 removes this exact item from accounts and makes the
                        // "notify" title call; any other result keeps the row. The toast is shown
                        // once the navigate call returns, whatever the dialog's later result.
                        page.navigate("acct_delete_dialog", itemInfo) {
                            if (it == 0) {
                                accounts.remove(itemInfo)
                                page.setTitle("notify")
                            }
                        }
                        page.showToast("已成功发送短信！")
                    }
                }
            }
        })
    }


}
