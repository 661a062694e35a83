/*
 * Backs the real-name verification form. setRealName and setIdCard store input and rerun
 * validateInput, which sets the bindable canSubmit. submit checks the ID card with IDCardUtil and
 * then asks for confirmation; the confirm button runs requestVerify, which first calls
 * initUeAuthen with hashed credentials and, on success, passes the name and ID with the returned
 * key to AESEncryptUtil.encryptCredentials, whose two results go to setRealInfo with the returned
 * flow id. exit can post a refresh message before closing.
 */
package com.mellenia.mirbox.business.me.myedit;

import android.text.method.ReplacementTransformationMethod;

import androidx.databinding.Bindable;

import com.mellenia.mirbox.app.Session;
import com.mellenia.mirbox.common.binding.PageWrapper;
import com.mellenia.mirbox.common.log.PvLog;
import com.mellenia.mirbox.common.refresh.RefreshManager;
import com.mellenia.mirbox.common.util.StringUtils;
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback;
import com.mellenia.mirbox.mir.mirnetwork.ZZSServerApi;
import com.mellenia.mirbox.mir.model.UeInitResponse;
import com.mellenia.mirbox.ui.common.util.IDCardUtil;
import com.mellenia.mirbox.utils.security.AESEncryptUtil;
import com.mellenia.mirbox.utils.security.MD5Util;
import com.quararex.mcommon.util.StringUtil;

import java.text.ParseException;
import java.util.HashMap;

import unnamed.RealNameVerifyCallback;

public class RealInfoViewModel extends PageWrapper {

    public boolean refreshOnExit;
    /**
     * Changes only how the ID card is drawn: each uppercase X is displayed as lowercase x, while
     * idCard keeps the typed text.
     */
    public ReplacementTransformationMethod idCardMask = new ReplacementTransformationMethod() {
        @Override
        public char[] getOriginal() {
            char[] ch = new char[]{'X'};
            return ch;
        }

        @Override
        public char[] getReplacement() {
            char[] ch = new char[]{'x'};
            return ch;
        }
    };
    public boolean canSubmit;
    public String realName;
    public String idCard;
    public int verifyStep = 0;

    public RealInfoViewModel(boolean refreshOnExit) {
        this.refreshOnExit = refreshOnExit;
    }

    public final void showConfirmDialog() {
        page.showAlertDialog(
                1,
                "提示", "取消",
                () -> {
                },
                "确认",
                this::requestVerify,
                "实名信息一旦登记，不可修改，请确认",
                null
        );
    }

    public void exit() {
        if (refreshOnExit) {
            // The "-1" message goes out through RefreshManager only when the constructor was given
            // true.
            RefreshManager.postStringMessage("-1");
        }
        page.finish();
    }

    @Bindable
    public int getVerifyStep() {
        return verifyStep;
    }

    @Bindable
    public String getIdCard() {
        return idCard;
    }

    @Bindable
    public String getRealName() {
        return realName;
    }

    @Bindable
    public ReplacementTransformationMethod getIdCardMask() {
        return idCardMask;
    }

    @Bindable
    public boolean isCanSubmit() {
        return canSubmit;
    }


    public void submit() {
        HashMap<String, Object> logMap = new HashMap<String, Object>();
        logMap.put("page_id", "real_name_auth");
        PvLog.logButtonEvent("real_name_auth", "real_name_auth_submit", logMap);
        try {
            // A non-empty message from IDCardUtil.validate is shown and stops the submit; if
            // validate throws ParseException, the trace is printed and the confirmation dialog
            // still appears.
            String errStr = IDCardUtil.validate(idCard);
            if (!StringUtil.isNullOrEmpty(errStr)){
                page.showToast(errStr);
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        showConfirmDialog();
    }

    public final void requestVerify() {
        // Both parts are MD5 hashes joined by "|", with the ID lower-cased before hashing, so an
        // ID ending in "X" and one ending in "x" give the same value.
        String credentials = MD5Util.md5(realName) + "|" + MD5Util.md5(idCard.toLowerCase());
        ZZSServerApi.initUeAuthen(page, credentials, new AbstractReqCallback<UeInitResponse>() {
            @Override
            public void handleResultCode(String resultCode, String opinion, UeInitResponse data) {
                super.handleResultCode(resultCode, opinion, data);
                // Encryption and setRealInfo run only for result "0" with a response body;
                // RealNameVerifyCallback receives this instance for the final result.
                if (resultCode.equals("0") && data != null) {
                    AESEncryptUtil.encryptCredentials(
                            getRealName(),
                            getIdCard().toLowerCase(),
                            data.key,
                            (realName, idCode) -> ZZSServerApi.setRealInfo(page, data.flowId, realName, idCode, new RealNameVerifyCallback(RealInfoViewModel.this)));
                }
            }
        });
    }

    public void onStatusChanged(String status) {
        notifyPropertyChanged(23);
    }

    public void setRealName(String realName) {
        this.realName = realName;
        notifyPropertyChanged(104);
        validateInput(realName, idCard);
    }

    public void setCanSubmit(boolean b) {
        canSubmit = b;
        notifyPropertyChanged(127);
    }

    @Override
    public void onPageSet() {
        // Set without a change notice, so the layout sees it only once a validateInput call fires
        // setCanSubmit.
        canSubmit = false;
        // onStatusChanged ignores the masked user id and only fires a property change.
        onStatusChanged(StringUtils.maskPhoneOrEmail(Session.getCachedLoginUser().userId));
    }

    public final void validateInput(String realName, String idCode) {
        // A null name returns early and leaves canSubmit as it was, while an empty name sets it
        // false.
        if (realName == null) {
            return;
        }
        // Submit needs a non-empty ID and a name of at least 2 characters; a one-character name
        // such as "A" keeps the button off.
        if (!StringUtil.isNullOrEmpty(realName)
                && !StringUtil.isNullOrEmpty(idCode)
                && realName.length() > 1) {
            setCanSubmit(true);
        } else {
            setCanSubmit(false);
        }
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
        validateInput(realName, idCard);
        notifyPropertyChanged(101);
    }
}
