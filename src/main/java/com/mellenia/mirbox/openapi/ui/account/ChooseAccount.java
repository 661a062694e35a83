/*
 * Backs the account-choosing page. onPageSet fills an observable list from the init response's
 * game accounts, and each row's click runs chooseAccount. chooseAccount asks the server for an
 * authen code, builds a login AuthActionResponse and hands it to
 * OpenApiManager.dispatchAuthAction. A disconnect code finishes the page and posts a "-1"
 * response. The add-account dialog replaces the list with the accounts it returns.
 */
package com.mellenia.mirbox.openapi.ui.account;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.common.callback.ICallback;
import com.mellenia.mirbox.common.log.PvLog;
import com.mellenia.mirbox.common.refresh.RefreshManager;
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback;
import com.mellenia.mirbox.mir.mirnetwork.ZZSServerApi;
import com.mellenia.mirbox.model.authGame.AuthAccountListResponse;
import com.mellenia.mirbox.model.authGame.AuthActionResponse;
import com.mellenia.mirbox.model.authGame.GameAccountInfo;
import com.mellenia.mirbox.model.authGame.GameAddAcctResponse;
import com.mellenia.mirbox.model.authGame.GameAuthInitResponse;
import com.mellenia.mirbox.openapi.OpenApiManager;
import com.mellenia.mirbox.openapi.ui.AuthPagerWrapper;
import com.quararex.mcommon.util.StringUtil;
import com.quararex.mcommon.xwidget.ToastUtil;

import java.util.HashMap;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class ChooseAccount extends AuthPagerWrapper {

    public GameAuthInitResponse authInitResponse;

    @Bindable
    public String getPhone() {
        return phone;
    }

    public String phone = "";

    // 64 and 141 are the generated BR variable ids
    public OnItemBind<AccountFunc> itemBinding = (itemBinding, position, item) -> {
        // Every row uses the same layout, so the position and item are not needed to pick one.
        itemBinding.set(64, R.layout.item_cloud_game_account);
        // This page model is bound as an extra, so row layouts can reach page-level state or
        // actions.
        itemBinding.bindExtra(141, this);
    };

    /**
     * An observable list makes the bound view refresh on each add and clear.
     */
    public ObservableArrayList<AccountFunc> accounts = new ObservableArrayList<>();

    public ChooseAccount(GameAuthInitResponse response) {
        this.authInitResponse = response;
        // With a null response the phone stays "", and onPageSet later reports the error.
        if (authInitResponse != null) {
            setPhone(authInitResponse.phone);
        }
    }

    /**
     * Needs authInitResponse and its gameAccountList to be non-null. onPageSet calls this only
     * after checking the response.
     */
    public final void loadAccounts() {

        // Each GameAccountInfo is turned into an AccountInfo and then a click-bound AccountFunc,
        // the same mapping used in showAddAccountDialog.
        for (GameAccountInfo acctDetail : authInitResponse.gameAccountList) {
            AuthAccountListResponse.AccountInfo info = new AuthAccountListResponse.AccountInfo();
            info.accountId = acctDetail.gameAccountId;
            info.displayName = acctDetail.nickname;
            info.lastLogin = acctDetail.lastLogin;
            // The list is not cleared first, so each call appends another full set of rows.
            accounts.add(new AccountFunc(info).bindClickCallback(accountCallback));  // 回调执行解析绑定
        }
        page.setTitle("notify");
        // A nextAction of exactly "addAccount" opens the add dialog at once; null, empty or any
        // other value does not.
        if (!StringUtil.isEmpty(authInitResponse.nextAction) && authInitResponse.nextAction.equals("addAccount")) {  // 显示新建账号弹框
            showAddAccountDialog();
        }
    }

    public void showAddAccountDialog() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("page_id", "select_account");
        PvLog.logButtonEvent("select_account", "select_account_add", param);
        // A null result keeps the current list. A non-null result must be a GameAddAcctResponse,
        // and its accounts replace the list entirely.
        page.navigate("acct_add_dialog", null, r -> {
            if (r != null) {
                accounts.clear();
                for (GameAccountInfo acctDetail : ((GameAddAcctResponse) r).gameAccountList) {
                    AuthAccountListResponse.AccountInfo info = new AuthAccountListResponse.AccountInfo();
                    info.accountId = acctDetail.gameAccountId;
                    info.displayName = acctDetail.nickname;
                    info.lastLogin = acctDetail.lastLogin;
                    accounts.add(new AccountFunc(info).bindClickCallback(accountCallback));
                }
            }
            // The title is reset whether or not an account was added.
            page.setTitle("notify");
        });
    }

    /**
     * Notifies bindings so getPhone is read again.
     */
    public void setPhone(String mPhone) {
        this.phone = mPhone;
        // 99 is the generated BR id of the phone property
        notifyPropertyChanged(99);
    }

    public void chooseAccount(AccountFunc accountFunc) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("page_id", "select_account");
        PvLog.logButtonEvent("select_account", "select_account", param);
        // The click is logged even when no account was chosen.
        if (accountFunc == null) {
            ToastUtil.show("请选择一个账号");
            return;
        }
        // The request is asynchronous, and its outcome arrives in handleResultCode.
        ZZSServerApi.getAuthenCode(page, accountFunc.accountId, new AbstractReqCallback<AuthActionResponse>() {  //断线问题
            @Override
            public void handleResultCode(String code, String msg, AuthActionResponse response) {
                // In openMod 0 the disconnect code ends the page before the base handling runs. In
                // other modes the base handling runs first, then the else-if branch below ends the
                // page.
                if ("-10394101".equals(code) && authInitResponse.openMod == 0) {  //open模式，断线，需要退出
                    page.finish();
                    RefreshManager.postOpenApiResp(OpenApiManager.getInstance().buildResp("-1", msg, ""));
                    return;
                }
                super.handleResultCode(code, msg, response);

                // Only code "0" continues to login. For example, code "0" with authenCode A builds
                // a login action with operationModel 1 carrying A and the chosen row's id and
                // nickname.
                if (code.equals("0")) {
                    // 发起登录请求
                    AuthActionResponse result = new AuthActionResponse();
                    result.gameId = authInitResponse.gameId;
                    result.authenCode = response.authenCode;
                    result.nickname = accountFunc.displayName;
                    result.gameAccountId = accountFunc.accountId;
                    result.phone = phone;
                    result.nextAction = "login";
                    result.operationModel = 1; // 发起登录
                    result.openMod = authInitResponse.openMod;

                    // Both the original init response and the new login action are passed on for
                    // dispatch.
                    OpenApiManager.getInstance().dispatchAuthAction(page, authInitResponse, result);
                } else if ("-10394101".equals(code)) {  //断线
                    page.finish();
                    RefreshManager.postOpenApiResp(OpenApiManager.getInstance().buildResp("-1", msg, ""));
                }
            }
        });
    }

    /**
     * Instance initializers run before the constructor body, so this is set before onPageSet calls
     * loadAccounts.
     */
    public final ICallback<AccountFunc> accountCallback = this::chooseAccount;

    @Override
    public void onPageSet() {
        // Without init data no rows load. notifyAuthError posts "-1" with this message and closes
        // the page.
        if (authInitResponse == null) {
            notifyAuthError("数据传输错误");
            return;
        }
        loadAccounts();
    }
}
