/*
 * Data-binding model for one game account row, holding its id, display name and last-login flag
 * copied from an AccountInfo. The row's click callback is created by bindClickCallback and passes
 * back this same row.
 */
package com.mellenia.mirbox.openapi.ui.account;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.mellenia.mirbox.common.binding.OnClickCallback;
import com.mellenia.mirbox.common.callback.ICallback;
import com.mellenia.mirbox.model.authGame.AuthAccountListResponse;

public class AccountFunc extends BaseObservable {

    public String accountId;

    @Bindable
    public String getDisplayName() {
        return displayName;
    }

    /**
     * The fields are public and have no setters that call notifyPropertyChanged, so assigning them
     * directly does not refresh bound views.
     */
    public String displayName;

    public boolean lastLogin;

    @Bindable
    public boolean getLastLogin() {
        return lastLogin;
    }

    public OnClickCallback clickCallback;

    public OnClickCallback getClickCallback() {
        return clickCallback;
    }

    /**
     * Copies the three fields once; later changes to info are not reflected.
     */
    public AccountFunc(AuthAccountListResponse.AccountInfo info) {
        this.accountId = info.accountId;
        this.displayName = info.displayName;
        this.lastLogin = info.lastLogin;
    }

    public AccountFunc bindClickCallback(ICallback<AccountFunc> callback) {
        // The lambda captures this, so the callback receives the row that was clicked. The method
        // returns this so it can be chained on construction.
        clickCallback = () -> {
            callback.callback(this);
        };
        return this;
    }

}
