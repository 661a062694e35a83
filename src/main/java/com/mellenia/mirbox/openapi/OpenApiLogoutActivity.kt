/*
 * Removes the preferences entry keyed by the intent's "gameId" extra when extras exist, logs a
 * "logout" event through PvLog, then finishes immediately.
 */
package com.mellenia.mirbox.openapi

import android.os.Bundle

import com.mellenia.mirbox.base.BaseActivity
import com.mellenia.mirbox.common.log.PvLog
import com.mellenia.mirbox.common.util.SharedPreferencesUtil

class OpenApiLogoutActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.extras != null) {
            SharedPreferencesUtil.getDefault().remove(intent.extras!!.getString("gameId"))
        }
        PvLog.logEvent("logout")
        finish()
    }
}
