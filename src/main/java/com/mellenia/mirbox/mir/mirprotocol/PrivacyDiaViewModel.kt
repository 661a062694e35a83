/*
 * Toggles a persisted gray test-mode flag once the user clicks quickly enough, enough times in a
 * row. Each click closer than 500 ms to the previous counted click extends the streak, and a
 * longer gap restarts it. A toast reports the new state, and the change takes effect after
 * restart.
 */
package com.mellenia.mirbox.mir.mirprotocol

import android.widget.Toast
import com.mellenia.mirbox.app.App
import com.mellenia.mirbox.common.binding.PageWrapper
import com.mellenia.mirbox.common.util.SharedPreferencesUtil
import com.mellenia.mirbox.mir.SpKeyConstants
import java.util.Random

class PrivacyDiaViewModel : PageWrapper() {

    override fun onPageSet() {}

    /**
     * 快速连续点击达到随机次数后, 切换 gray 测试模式开关
     */
    private var lastClickTime: Long = 0
    private var clickCount = 0
    /**
     * Chosen once per instance, in the range 15 to 24 inclusive.
     */
    private val maxClicks = Random().nextInt(10) + 15

    fun handleClick() {
        if (System.currentTimeMillis() - lastClickTime >= 500) {
            lastClickTime = System.currentTimeMillis()
            clickCount = 1
        } else if (clickCount < maxClicks) {
            lastClickTime = System.currentTimeMillis()
            clickCount++
        } else {
            val result = SharedPreferencesUtil.getDefault().get(SpKeyConstants.testOpenKey, false)
            if (result) {
                Toast.makeText(App.getInstance(), "您已关闭gray模式, 重启生效(点击了 $clickCount" + "次", Toast.LENGTH_SHORT).show()
                SharedPreferencesUtil.getDefault().put(SpKeyConstants.testOpenKey, false)
            } else {
                Toast.makeText(App.getInstance(), "您已开启gray模式, 重启生效(点击了 $clickCount" + "次", Toast.LENGTH_SHORT).show()
                SharedPreferencesUtil.getDefault().put(SpKeyConstants.testOpenKey, true)
            }
            // Zero rather than one, so the following fast click starts a new streak at 1.
            clickCount = 0
        }
    }
}
