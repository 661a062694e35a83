/*
 * Holds an account id, a game id and a balance as observable properties for Android data binding.
 * Each setter stores its value and then notifies observers with a numeric property id, so bound
 * views redraw.
 */
package com.mellenia.mirbox.model.me;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class AccountJade extends BaseObservable {


    @Bindable
    public String getAccountId() {
        return accountId;
    }

    @Bindable
    public String getGameId() {
        return gameId;
    }

    @Bindable
    public String getTotalBalance() {
        return totalBalance;
    }

    /**
     *
     * 账户Id
     */
    public String accountId;


    /** 游戏Id */
    public String gameId;

    /** 账户可用余额 */
    public String totalBalance = "0";

    public void setAccountId(String accountId) {
        this.accountId = accountId;
        notifyPropertyChanged(2);
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
        notifyPropertyChanged(38);
    }

    /**
     * The balance is a string, starting as "0", so no number parsing happens here.
     */
    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
        notifyPropertyChanged(133);
    }
}
