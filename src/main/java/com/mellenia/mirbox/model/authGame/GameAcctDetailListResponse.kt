/*
 * Describes one game and its accounts, each account carrying a deletion flowId and a checked flag.
 */
package com.mellenia.mirbox.model.authGame

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class GameAcctDetailListResponse {

    var count = 0

    var gameName = ""
    var gameIconUrl = ""
    var gameAccountInfoList: List<GameAcctDetail> = emptyList()

    class GameAcctDetail : BaseObservable() {

        var gameAccountId = ""
        // Assigning nickname notifies binding observers so bound views refresh.
        @Bindable var nickname: String = ""
            set(value) {
                field = value
                notifyPropertyChanged(83)
            }
        var regTime = ""
        @Bindable var status = 0
        var flowId = ""
        // Assigning checked notifies binding observers, which lets a list reflect selection
        // changes.
        @Bindable var checked: Boolean = false
            set(value) {
                field = value
                notifyPropertyChanged(17)
            }
    }
}
