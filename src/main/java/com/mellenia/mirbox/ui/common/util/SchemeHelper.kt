/*
 * Routes a scheme URI to a screen by its host. Two hosts open WebViewActivity pages under
 * SchemeConstants.baseUrl, one opens GameAcctsDetailFragment for a game, and a null or unmatched
 * host shows a long Toast. The game_id query parameter is read first and given a default, so every
 * branch has an id.
 */
package com.mellenia.mirbox.ui.common.util

import android.app.Activity
import android.net.Uri
import android.widget.Toast
import com.mellenia.mirbox.mir.SchemeConstants
import com.mellenia.mirbox.ui.WebViewActivity
import com.mellenia.mirbox.ui.me.gameacct.GameAcctsDetailFragment
import com.quararex.mcommon.util.StringUtil

/**
 * scheme跳转辅助类，统一处理scheme地址跳转
 */

open class SchemeHelper {
    companion object {
        val tag = SchemeHelper::class.java.simpleName

        val OPEN_GAME = "open_game"
        val OPEN_ME_DELTE_ACCT = "open_me_delete_acct"
        val OPEN_DELTE_GAME_ACCT = "open_delete_game_acct"//游戏帐号管理

        /**
         * 处理传来的scheme请求
         */
        fun handleSchemeUrl(from: Activity, url: String?) {
            val uri = Uri.parse(url)
            handleSchemeUri(from, uri)
        }

        fun handleSchemeUri(from: Activity, uri: Uri) {
            var host = uri.getHost()
            var gameId = uri.getQueryParameter("game_id")
            // When StringUtil.isEmpty reports game_id as missing or empty, the fixed default id is
            // used. For game_id=g7 with host open_game, the page is the game-detail path with
            // gameId=g7.
            if (StringUtil.isEmpty(gameId)) {
                gameId = "box010"
            }
            if (host != null) {
                when (host) {
                    OPEN_GAME -> {// 游戏详情页
                        WebViewActivity.launch(from, false, SchemeConstants.baseUrl + "m/game-detail?gameId=" + gameId, "")
                        // Each matched branch returns, so the Toast below is reached only for a
                        // null or unknown host.
                        return
                    }
                    OPEN_ME_DELTE_ACCT -> {// 注销编辑界面
                        WebViewActivity.launch(from, false, SchemeConstants.baseUrl + "m/logoff", "")
                        return
                    }
                    OPEN_DELTE_GAME_ACCT -> {
                        GameAcctsDetailFragment.open(from,gameId)//游戏帐号管理
                        return
                    }
                }
            }
            Toast.makeText(from, "该功能未开通", Toast.LENGTH_LONG).show()
        }

    }
}
