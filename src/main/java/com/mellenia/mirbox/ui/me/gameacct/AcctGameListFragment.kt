/*
 * Shows the user's list of game accounts. onCreateView builds an AcctGameList model, binds it to
 * the layout and gives it a page whose named actions let the model refresh the list, end the
 * pull-to-refresh animation or open one game's account detail screen. Data loads through
 * loadGameAccts on every onResume when a session exists, and on pull-to-refresh. Without a session
 * the home tab opens instead. onResume relies on onCreateView having created the model first.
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
import com.mellenia.mirbox.business.me.gameacct.AcctGameList
import com.mellenia.mirbox.common.binding.AbstractPageImpl
import com.mellenia.mirbox.common.binding.ICallback
import com.mellenia.mirbox.common.widget.refresh.DYRefreshHeader
import com.mellenia.mirbox.databinding.FragmentAcctGameListBinding
import com.mellenia.mirbox.mir.MainActivity
import com.mellenia.mirbox.mir.mirlogin.SessionHelper
import com.mellenia.mirbox.model.authGame.AcctGameInfoListResponse
import com.mellenia.mirbox.ui.common.HasEmptyViewRecyclerView
import com.mellenia.mirbox.ui.common.activity.GenericFragmentActivity
import com.quararex.mcommon.util.StringUtil

class AcctGameListFragment : BaseFragment() {
    /**
     * Created in onCreateView and read by onResume and the refresh listener, so any use before
     * onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var info : AcctGameList
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentAcctGameListBinding>(inflater, R.layout.fragment_acct_game_list, container, false)
        info = AcctGameList()
        info.setPage(object : AbstractPageImpl(this) {
            override fun onAction(pageName: String, data: Any?, callback: ICallback?) {
                // The model drives the screen through these action names, and any other name is
                // silently ignored.
                when(pageName) {
                    "notify" -> {
                        binding.recyclerView?.adapter?.notifyDataSetChanged()
                    }
                    "page_refresh_end" -> {
                        binding.refreshLayout?.finishRefresh()
                    }
                    "game_accts_detail" -> {
                        // data must be a GameAcctInfo, or the cast throws ClassCastException.
                        GameAcctsDetailFragment.open(activityRef.get(), (data as AcctGameInfoListResponse.GameAcctInfo).gameId)
                    }
                }

            }
        })
        // setAdapter does not toggle the empty text itself. This listener forces a
        // notifyDataSetChanged right after each adapter is attached, so the observer picks the
        // list or the text at once.
        binding.recyclerView?.setEmptyAndListener(binding.textView, object : HasEmptyViewRecyclerView.AdapterLis {
            override fun onCreate() {
                if (binding.recyclerView?.adapter != null) {
                    binding.recyclerView?.adapter!!.notifyDataSetChanged()
                }

            }
        })
        // Only pull-to-refresh is enabled, and each refresh reloads the whole list.
        binding.refreshLayout?.setEnableLoadMore(false)
        binding.refreshLayout?.setRefreshHeader(DYRefreshHeader(context))
        binding.refreshLayout?.setOnRefreshListener { info.loadGameAccts() }

        binding.setAcctGameList(info)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val response = SessionHelper.getLoginResponse()
        // A missing login response is treated like an empty sessionId, so both send the user to
        // the home tab instead of loading.
        if (StringUtil.isEmpty(if (response != null) response.sessionId else "")) {
            MainActivity.openHomeTab(hostActivity)
        } else {
            info.loadGameAccts()
        }
    }
    companion object {
        fun open(activity: Activity?) {
            val options = android.os.Bundle()
            GenericFragmentActivity.start(activity, AcctGameListFragment::class.java, options)
        }
    }

}
