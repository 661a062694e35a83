/*
 * Fetches the games that hold accounts into an observable list and sends a tapped row to that
 * game's account detail page. The adapter sees each clear and add on items because it is an
 * ObservableArrayList. The one listener built in onPageSet is shared by every row.
 */
package com.mellenia.mirbox.business.me.gameacct

import androidx.databinding.Bindable
import androidx.databinding.ObservableArrayList

import com.mellenia.mirbox.R
import com.mellenia.mirbox.common.binding.PageWrapper
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback
import com.mellenia.mirbox.mir.mirnetwork.ZZSServerApi
import com.mellenia.mirbox.model.authGame.AcctGameInfoListResponse

import me.tatarka.bindingcollectionadapter2.OnItemBind

/**
 * Page model for the games that have accounts. Rows are drawn from items through onItemBind, which
 * onPageSet must set before the adapter binds any row.
 */
class AcctGameList : PageWrapper() {

    @Bindable
    val items = ObservableArrayList<AcctGameInfoListResponse.GameAcctInfo>()
    lateinit var onItemBind: OnItemBind<AcctGameInfoListResponse.GameAcctInfo>

    override fun onPageSet() {
        // Built on each onPageSet call and captured by onItemBind, so all rows share it. A tap
        // passes the row's GameAcctInfo as the navigation argument with a null callback.
        val lis = object : GameItemClickListener {
            override fun onItemClick(itemClicked: AcctGameInfoListResponse.GameAcctInfo) {
                page.navigate("game_accts_detail", itemClicked, null)
            }

        }
        onItemBind = OnItemBind { itemBinding, _, _ ->
            // binding variable ids for the item layout and its click listener
            itemBinding.set(64, R.layout.item_acct_game_info)
            itemBinding.bindExtra(18, lis)
        }
    }

    fun loadGameAccts() {
        ZZSServerApi.getGameAccountList(this, object: AbstractReqCallback<AcctGameInfoListResponse>(){
            override fun handleResultCode(
                resultCode: String?,
                resultMessage: String?,
                data: AcctGameInfoListResponse?
            ) {
                // The base handler runs first. The "page_refresh_end" title call then follows on
                // every reply, success or not, before the list is touched.
                super.handleResultCode(resultCode, resultMessage, data)
                page.setTitle("page_refresh_end")
                // Only "0" or "success" counts as success; any other code, null included, leaves
                // items as they were. On success items is cleared even when data is null, so a
                // reply with no body empties the list.
                if (resultCode == "0" || resultCode.equals("success")) {
                    items.clear()
                    data?.let {
                        items.addAll(it.gameInfoList)
                    }
                }
                // Called after every reply, whether or not items changed.
                page.setTitle("notify")
            }
        })
    }

    interface GameItemClickListener {
        fun onItemClick(itemClicked: AcctGameInfoListResponse.GameAcctInfo)
    }
}
