/*
 * Hosts the account-choosing screen for an authorization request. start() packs an optional
 * GameAuthInitResponse into the fragment arguments and opens the fragment through
 * GenericFragmentActivity, and onCreateView reads it back to build a ChooseAccount model bound to
 * the layout. The model reaches the UI through an AuthPageImpl whose onAction and showDialog open
 * the add-account dialog, refresh the list or run a Geetest check. An OpenApiResp delivered on the
 * main thread closes the host activity.
 */
package com.mellenia.mirbox.openapi.ui.account

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.mellenia.mirbox.R
import com.mellenia.mirbox.base.BaseFragment
import com.mellenia.mirbox.common.binding.ICallback
import com.mellenia.mirbox.databinding.FragmentGameChooseAccountBinding
import com.mellenia.mirbox.mir.mirlogin.GeetestCodeBind
import com.mellenia.mirbox.model.authGame.GameAuthInitResponse
import com.mellenia.mirbox.openapi.model.OpenApiResp
import com.mellenia.mirbox.openapi.ui.AuthPageImpl
import com.mellenia.mirbox.ui.common.HasEmptyViewRecyclerView
import com.mellenia.mirbox.ui.common.activity.GenericFragmentActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChooseAccountFragment : BaseFragment() {
    /**
     * Stays null when the fragment has no arguments; the layout is then bound to a null account
     * and no page is attached.
     */
    var chooseAccount: ChooseAccount? = null
    lateinit var binding: FragmentGameChooseAccountBinding

    override fun isLazyLoadEnabled(): Boolean {
        chooseAccount?.notifyAuthCancel()
        return false
    }

    /**
     * Finishes the host activity for every OpenApiResp event, including a null one, without
     * looking at the payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishOpen(resp: OpenApiResp?) {
        hostActivity.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Paired with stopRefresh in onDestroy.
        startRefresh()
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_game_choose_account,
            container,
            false
        )
        // The key must match the one written in start(). If start() got a null initInfo the key is
        // absent and ChooseAccount receives null.
        arguments?.let { bundle ->
            val req =
                bundle.getParcelable<GameAuthInitResponse>("_mb_opensdk_init_req")
            chooseAccount = ChooseAccount(req)
            chooseAccount!!.setPage(object : AuthPageImpl(this@ChooseAccountFragment, chooseAccount) {
                override fun onAction(pageName: String, `object`: Any?, callback: ICallback?) {
                    // The base handling runs first for every page name, and only the two names
                    // below add behaviour here.
                    super.onAction(pageName, `object`, callback)
                    if (pageName == "acct_add_dialog") {
                        // The dialog's result is passed straight to the callback the model
                        // supplied.
                        val dialog = DialogAddAccount(resources.getString(R.string.zzs_add_account),
                            null,
                            { o -> callback?.callback(o) })
                        dialog.showInActivity(activityRef.get())
                    } else if (pageName == "notify") {
                        if (binding.recyclerView.adapter != null) {
                            binding.recyclerView.adapter!!.notifyDataSetChanged()
                        }
                    }
                }

                override fun showDialog(type: Int, param: Any, callback: ICallback) {
                    // 1: geetest verification
                    if (1 == type) {
                        // param must be a Bundle here or the cast throws; dialog types other than
                        // 1 are ignored.
                        GeetestCodeBind(
                            activityRef.get(),
                            param as Bundle,
                            callback
                        ).startVerify()
                    }
                }
            })
        }
        // When the empty-view recycler reports onCreate, the adapter's data-changed notification
        // is re-run, just as the "notify" action does.
        binding.recyclerView.setEmptyAndListener(binding.hintText, object : HasEmptyViewRecyclerView.AdapterLis {
            override fun onCreate() {
                if (binding.recyclerView.adapter != null) {
                    binding.recyclerView.adapter!!.notifyDataSetChanged()
                }
            }
        })
        binding.account = chooseAccount
        return binding.root
    }

    override fun onDestroy() {
        stopRefresh()
        super.onDestroy()
    }

    companion object {
        fun start(boundActivity: Activity?, initInfo: GameAuthInitResponse?) {
            val args = Bundle()
            if (initInfo != null) {
                args.putParcelable("_mb_opensdk_init_req", initInfo)
            }
            GenericFragmentActivity.start(
                boundActivity,
                ChooseAccountFragment::class.java,
                args
            )
        }
    }
}
