/*
 * Holds a list of games, each with an account count, id, name and icon URL.
 */
package com.mellenia.mirbox.model.authGame

import androidx.databinding.BaseObservable

class AcctGameInfoListResponse {

    var gameInfoList = emptyList<GameAcctInfo>()

    class GameAcctInfo : BaseObservable() {

        var count: Int = 0
        var gameId = ""
        var gameName = ""
        var gameIconUrl = ""
    }

}
