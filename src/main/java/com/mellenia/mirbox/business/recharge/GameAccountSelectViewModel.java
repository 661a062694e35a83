/*
 * Backs a game account picker that reports the chosen account through ResultDispatcher under
 * "dismiss". The constructor keeps the id to preselect and setAccountList supplies the entries.
 * onPageSet registers the page and checks the entries whose id matches, and then either
 * selectAccount or confirmSelection sends the result.
 */
package com.mellenia.mirbox.business.recharge;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.binding.PageWrapper;
import com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class GameAccountSelectViewModel extends PageWrapper {

    public ObservableArrayList<GameAcctDetailListResponse.GameAcctDetail> accountList = new ObservableArrayList<>();

    /**
     * Rows use the account choose layout under variable id 64 and share this view model as extra
     * variable 141.
     */
    public final OnItemBind<GameAcctDetailListResponse.GameAcctDetail> accountItemBinding = (itemBinding, position, item) -> {
        itemBinding.set(64, R.layout.item_gameaccount_choose);
        itemBinding.bindExtra(141, this);
    };

    public GameAccountSelectViewModel(String gameAccountId) {
        this.selectedAccountId = gameAccountId;
    }

    // 账号
    public String selectedAccountId;
    public GameAcctDetailListResponse.GameAcctDetail selectedAccount;

    @Override
    public void onPageSet() {
        ResultDispatcher.register(page);
        if (accountList != null && accountList.size() > 0) {
            for (GameAcctDetailListResponse.GameAcctDetail accountDetail : accountList) {
                // Preselection only sets checks and never clears them. A null selectedAccountId
                // checks nothing, and entries supplied after onPageSet get no preselection.
                if (accountDetail.getGameAccountId().equals(selectedAccountId)) {
                    accountDetail.setChecked(true);
                }
            }
        }

    }

    /**
     * Sends the first checked entry itself rather than a copy, or null when none is checked. The
     * result is held in a local variable, so the selectedAccount field is left as it was.
     */
    public void confirmSelection() {
        GameAcctDetailListResponse.GameAcctDetail selectedAccount = null;
        for (GameAcctDetailListResponse.GameAcctDetail account : accountList) {
            if (account.getChecked()) {
                selectedAccount = account;
                break;
            }
        }
        ResultDispatcher.dispatch("dismiss", selectedAccount, null);
    }

    @Bindable
    public ObservableArrayList<GameAcctDetailListResponse.GameAcctDetail> getAccountList() {
        return accountList;
    }

    public void setAccountList(ObservableArrayList<GameAcctDetailListResponse.GameAcctDetail> accountList) {
        this.accountList = accountList;
        // Tells bound views, through property id 35, that the list reference changed.
        notifyPropertyChanged(35);
    }

    public GameAcctDetailListResponse.GameAcctDetail getSelectedAccount() {
        return selectedAccount;
    }

    // 选择账号后发出通知
    public void selectAccount(String accountId) {
        if (accountId == null) return;
        for (GameAcctDetailListResponse.GameAcctDetail account : accountList) {
            if (accountId.equals(account.getGameAccountId())) {
                account.setChecked(true);
                selectedAccount = account;
                ResultDispatcher.dispatch("dismiss", selectedAccount, null);
            } else {
                account.setChecked(false);
            }
        }
    }
}
