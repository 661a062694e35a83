/*
 * Backs the "me" settings screen. It loads account info and then the balance into bindable fields,
 * keeps a local switch, and turns button taps into logged events followed by a page call. Most
 * navigation passes a route string to page.setTitle; the policy links use setFlag and logoff uses
 * openPage. onPageSet and onDetach both reach loadAccountInfo, and the balance is requested only
 * after an account-info response with code "0". Each setter notifies its own binding id so only
 * that property is re-read.
 */
package com.mellenia.mirbox.business.me.settings;

import androidx.databinding.Bindable;

import com.mellenia.mirbox.app.Config;
import com.mellenia.mirbox.common.binding.PageWrapper;
import com.mellenia.mirbox.common.log.PvLog;
import com.mellenia.mirbox.mir.SchemeConstants;
import com.mellenia.mirbox.mir.mirlogin.SessionHelper;
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback;
import com.mellenia.mirbox.mir.mirnetwork.ZZSServerApi;
import com.mellenia.mirbox.model.me.AccountInfo;
import com.mellenia.mirbox.model.me.AccountJade;

import java.util.HashMap;

public class MeSet extends PageWrapper {

    @Bindable
    public AccountJade getAccountJade() {
        return accountJade;
    }

    @Bindable
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Bindable
    public String getNickname() {
        return nickname;
    }

    @Bindable
    public String getRealInfoStatus() {
        return realInfoStatus;
    }

    @Bindable
    public boolean isToggleOn() {
        return toggleOn;
    }

    public void setAccountJade(AccountJade accountJade) {
        this.accountJade = accountJade;
        notifyPropertyChanged(3);
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        notifyPropertyChanged(34);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        notifyPropertyChanged(82);
    }

    public void setRealInfoStatus(String realInfoStatus) {
        this.realInfoStatus = realInfoStatus;
        notifyPropertyChanged(102);
    }

    public void setToggleOn(boolean toggleOn) {
        this.toggleOn = toggleOn;
        notifyPropertyChanged(118);
    }

    // Only notifies the binding; the value itself is not stored
    public void refreshBindings(int sex) {
        notifyPropertyChanged(110);
    }

    public String nickname;
    public String avatarUrl;
    public String realInfoStatus;

    /**
     * Starts false, and only toggleEnabled changes it here.
     */
    public boolean toggleOn=false;

    public AccountJade accountJade;


    /**
     * Flips the flag through setToggleOn so binding id 118 fires on each change.
     */
    public void toggleEnabled(){
        if(toggleOn){
            setToggleOn(false);
        }else{
            setToggleOn(true);
        }
    }

    /**
     * Each tracked open method logs a button event under "me_event" with page_id "me" before
     * calling the page, so the log entry is written even if the navigation does nothing.
     */
    public void openOrders() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_id", "me");
        PvLog.logButtonEvent("me_event", "me_order", params);
        page.setTitle("PayOrder");
    }

    public void openRecharge(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_id", "me");
        PvLog.logButtonEvent("me_event", "me_recharge", params);
        page.setTitle("PayBox");
    }

    public void openAccountManager(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_id", "me");
        PvLog.logButtonEvent("me_event", "me_account_manager", params);
        page.setTitle("game_acct_manager");
    }

    public void openPersonalEdit(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_id", "me");
        PvLog.logButtonEvent("me_event", "me_edit", params);
        page.setTitle("persion_set");
    }

    public void openRealNameAuth(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_id", "me");
        PvLog.logButtonEvent("me_event", "me_real_name_auth", params);
        page.setTitle("persion_info");
    }

    public void openAbout(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_id", "me");
        PvLog.logButtonEvent("me_event", "me_about", params);
        page.setTitle("AboutUs");
    }

    /**
     * Unlike the other open methods, this one and openServiceProtocol log no event.
     */
    public void openPrivacyPolicy(){
        page.setFlag(Config.privacyUrl, true);
    }

    public void openServiceProtocol() {
        page.setFlag(Config.agreementUrl, true);
    }

    public void openLogoutConfirm() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_id", "me");
        PvLog.logButtonEvent("me_event", "me_logout", params);
        page.setTitle("LogoutConfirm");
    }

    /**
     * The logout event is logged before the request is sent. Only on code "0" is the stored login
     * response cleared and "persion_home" passed to setTitle; on any other code the session is
     * left as it was.
     */
    public void logout() {
        PvLog.logEvent("LogoutUserLogout");
        ZZSServerApi.logout(page.getLoginInfo(), new AbstractReqCallback<String>(true, true) {

            @Override
            public void handleResultCode(String reqCode, String reqMsg, String response) {
                super.handleResultCode(reqCode, reqMsg, response);
                if (reqCode.equals("0")) {
                    SessionHelper.setLoginResponse(null);
                    page.setTitle("persion_home");
                }
            }
        });
    }

    public void logoff() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_id", "me");
        PvLog.logButtonEvent("me_event", "me_logoff", params);
        // The target is SchemeConstants.baseUrl with "m/logoff" appended.
        page.openPage(SchemeConstants.baseUrl + "m/logoff");
    }



    /**
     * Delegates to onDetach, so both setting the page and detaching it reload the account info.
     */
    @Override
    public void onPageSet() {
        onDetach();
    }

    @Override
    public void onDetach() {
        loadAccountInfo();
    }

    public void loadAccountInfo() {
        // On code "0" it copies nickname, notifies binding id 110 for the sex, and replaces the
        // avatar only when a URL is present, so a missing URL keeps the previous one. It then
        // copies realInfoStatus and requests the balance.
        ZZSServerApi.getAccountInfo(page.getLoginInfo(), new AbstractReqCallback<AccountInfo>(true, true) {
            @Override
            public void handleResultCode(String reqCode, String reqMsg, AccountInfo response) {
                super.handleResultCode(reqCode, reqMsg, response);
                if(reqCode.equals("0")){
                    MeSet.this.setNickname(response.getNickname());
                    MeSet.this.refreshBindings(response.getSex());
                    if(response.getAvatarOriginalUrl()!=null){
                        MeSet.this.setAvatarUrl(response.getAvatarOriginalUrl());
                    }
                    MeSet.this.setRealInfoStatus(response.getRealInfoStatus());
                    MeSet.this.loadAccountJade();
                }
                // Sent whatever reqCode was, so the page is told loading finished even when the
                // request fails.
                page.setTitle("page_load_finish");
            }
        });
    }

    public void loadAccountJade() {
        ZZSServerApi.getBalance(page.getLoginInfo(), "0", new AbstractReqCallback<AccountJade>(false, true) {
            @Override
            public void handleResultCode(String reqCode, String reqMsg, AccountJade response) {
                super.handleResultCode(reqCode, reqMsg, response);
                // This request treats "success" as its success code, unlike the "0" checked
                // elsewhere.
                if(reqCode.equals("success")){
                    setAccountJade(response);
                }else{
                    // Any other code installs a new empty AccountJade, so views get a fresh
                    // default object in place of the earlier balance.
                    setAccountJade(new AccountJade());
                }
            }
        });
    }
}
