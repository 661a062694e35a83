/*
 * Loads the cached agreement and privacy URLs into Config, then asks the server for protocol info
 * using the locally stored protocol version. The reply is turned into page signals. A failure code
 * sets title "netErr", and a missing or non-displayed result sets "goOn". When display is
 * requested, the handler opens the new protocol or updates the stored URLs.
 */
package com.mellenia.mirbox.mir.mirwelcome

import com.mellenia.mirbox.app.Config
import com.mellenia.mirbox.common.binding.PageWrapper
import com.mellenia.mirbox.common.util.SharedPreferencesUtil
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback
import com.mellenia.mirbox.mir.mirnetwork.ZZSServerApi
import com.mellenia.mirbox.mir.model.ProtocolInfoResponse

class WelcomeViewModel : PageWrapper() {

    /**
     * Stays 0 until a successful response arrives, and it is the value saveProtocolVersion
     * persists.
     */
    var latestVersion = 0

    /**
     * Writes under the same key that onPageSet reads as localVersion, so the next request reports
     * this version.
     */
    fun saveProtocolVersion() {
        SharedPreferencesUtil.getDefault().put("key_protocol_version", latestVersion)
    }

    override fun onPageSet() {
        // An empty default leaves the URLs blank until a response with type 1 or 2 agreements
        // stores them.
        Config.agreementUrl = SharedPreferencesUtil.getDefault().get(Config.agreementUrlKey, "")
        Config.privacyUrl = SharedPreferencesUtil.getDefault().get(Config.privacyUrlKey, "")

        val localVersion = SharedPreferencesUtil.getDefault().get("key_protocol_version", 0)
        val host = page.getLoginInfo()
        ZZSServerApi.getProtocolInfo(host, "", "box", localVersion, 0, object : AbstractReqCallback<ProtocolInfoResponse>() {
            override fun handleResultCode(requestCode: String?, message: String?, protocolInfoResponse: ProtocolInfoResponse?) {
                super.handleResultCode(requestCode, message, protocolInfoResponse)
                // Any code other than "0", including null, stops here, so the code check on the
                // next condition is always true and only a null body reaches the final else.
                if (requestCode != "0") {
                    page.setTitle("netErr")
                    return
                }

                if (requestCode == "0" && protocolInfoResponse != null) {
                    latestVersion = protocolInfoResponse.latestVersion
                    // When displayFlag is 1, no "goOn" title is set here. Type 0 navigates with
                    // its URL, types 1 and 2 update both preferences and Config, and any other
                    // type is skipped.
                    if (protocolInfoResponse.displayFlag == 1) {
                        for (agreementInfo in protocolInfoResponse.agreements) {
                            when (agreementInfo.type) {
                                0 -> page.navigate("showNew", agreementInfo.url, null)
                                1 -> {
                                    SharedPreferencesUtil.getDefault().put(Config.privacyUrlKey, agreementInfo.url)
                                    Config.privacyUrl = agreementInfo.url
                                }
                                2 -> {
                                    SharedPreferencesUtil.getDefault().put(Config.agreementUrlKey, agreementInfo.url)
                                    Config.agreementUrl = agreementInfo.url
                                }
                            }
                        }
                    } else {
                        page.setTitle("goOn")
                    }
                } else {
                    page.setTitle("goOn")
                }
            }
        })
    }
}
