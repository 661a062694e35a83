/*
 * Shows the accounts registered under one game, identified by the gameId argument that open puts
 * in the fragment's arguments. The GameAcctListDetail model receives that id and is bound to the
 * layout. It calls back through its page with named actions: refresh the list, stop the refresh
 * animation, or show an edit or delete dialog whose result is passed back through the supplied
 * ICallback. Accounts load through loadAccounts on every onResume when a session exists, and on
 * pull-to-refresh. Otherwise the home tab opens.
 */
package com.mellenia.mirbox.ui.me.gameacct

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.mellenia.mirbox.R
import com.mellenia.mirbox.base.BaseFragment
import com.mellenia.mirbox.business.me.gameacct.GameAcctListDetail
import com.mellenia.mirbox.common.binding.AbstractPageImpl
import com.mellenia.mirbox.common.binding.ICallback
import com.mellenia.mirbox.common.widget.refresh.DYRefreshHeader
import com.mellenia.mirbox.databinding.FragmentGameAcctDetailListBinding
import com.mellenia.mirbox.mir.MainActivity
import com.mellenia.mirbox.mir.mirlogin.SessionHelper
import com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse
import com.mellenia.mirbox.openapi.ui.account.DiaDeleGameAcct
import com.mellenia.mirbox.openapi.ui.account.DialogAddAccount
import com.mellenia.mirbox.ui.common.activity.GenericFragmentActivity
import com.quararex.mcommon.util.StringUtil

class GameAcctsDetailFragment : BaseFragment() {
    lateinit var info: GameAcctListDetail

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentGameAcctDetailListBinding>(inflater, R.layout.fragment_game_acct_detail_list, container, false)
        info = GameAcctListDetail()
        // A missing argument becomes the text "null" through toString instead of failing. open
        // below is what writes this key.
        info.gameId = arguments?.getString("gameId").toString()
        info.setPage(object : AbstractPageImpl(this) {
            override fun onAction(pageName: String, data: Any?, callback: ICallback?) {
                when(pageName) {
                    "notify" -> {
                        binding.recyclerView?.adapter?.notifyDataSetChanged()
                    }
                    "page_refresh_end" -> {
                        binding.refreshLayout?.finishRefresh()
                    }
                    // 编辑id和密码

                    "acct_edit_dialog" -> {
                        // The cast to a nullable GameAcctDetail lets null data through but throws
                        // on any other type. The dialog's result returns to the model through
                        // callback and is dropped when callback is null.
                        DialogAddAccount(resources.getString(R.string.zzs_edit_game_account), data as GameAcctDetailListResponse.GameAcctDetail? , { callback?.callback(it) }).showInActivity(activityRef.get())
                    }
                    // 删除id和密码
                    "acct_delete_dialog" -> {
                        // Same casting and callback rules as the edit dialog above.
                        DiaDeleGameAcct(data as GameAcctDetailListResponse.GameAcctDetail? , { callback?.callback(it) }).showInActivity(activityRef.get())
                    }

                }

            }
        })
        // Only the empty view is set, with no listener. The empty text is therefore toggled by a
        // later notifyDataSetChanged, such as the notify action, and not by attaching the adapter.
        binding.recyclerView?.setLisEmptyView(binding.emptyText)

        binding.refreshLayout?.setEnableLoadMore(false)
        binding.refreshLayout?.setRefreshHeader(DYRefreshHeader(context))
        binding.refreshLayout?.setOnRefreshListener { info.loadAccounts() }
        binding.setDetail(info)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val response = SessionHelper.getLoginResponse()
        // Same session rule as the account list: no login response or an empty sessionId opens the
        // home tab.
        if (StringUtil.isEmpty(if (response != null) response.sessionId else "")) {
            MainActivity.openHomeTab(hostActivity)
        } else {
            info.loadAccounts()
        }
    }
    companion object {
        fun open(activity: Activity?, gameId: String?) {
            val options = android.os.Bundle()
            // The key must match the "gameId" read in onCreateView.
            options.putString("gameId", gameId)
            GenericFragmentActivity.start(activity, GameAcctsDetailFragment::class.java, options)
        }
    }

}
