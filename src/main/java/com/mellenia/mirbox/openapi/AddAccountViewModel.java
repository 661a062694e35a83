/*
 * Backs a nickname form that either renames an existing game account or creates a new one,
 * depending on whether an account detail was passed in. The nickname is data-bound through the
 * @Bindable getter, and setNickname raises a change so the view refreshes. submit() validates the
 * nickname, calls the server, and reacts to the callback. Captcha type 4 opens dialog 1, whose
 * string result is sent to a second server check. A success answer shows a toast and dismisses the
 * page, passing the result back through page.navigate.
 */
package com.mellenia.mirbox.openapi;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.Toast;

import androidx.databinding.Bindable;

import com.blankj.utilcode.util.GsonUtils;
import com.mellenia.mirbox.common.binding.PageWrapper;
import com.mellenia.mirbox.common.refresh.RefreshManager;
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback;
import com.mellenia.mirbox.mir.mirnetwork.ZZSServerApi;
import com.mellenia.mirbox.model.authGame.GameAcctDetailListResponse;
import com.mellenia.mirbox.model.authGame.GameAddAcctResponse;
import com.mellenia.mirbox.ui.common.util.ZhEnDigitCharInputFilter;
import com.quararex.mcommon.util.StringUtil;

import unnamed.CreateCaptchaCallback;
import unnamed.RenameCaptchaCallback;

public class AddAccountViewModel extends PageWrapper {

    public String headerTitle;
    public String nickname;
    public GameAcctDetailListResponse.GameAcctDetail acctDetail;

    /**
     * Input is limited by ZhEnDigitCharInputFilter and to at most 10 characters by the length
     * filter.
     */
    public InputFilter[] inputFilters = new InputFilter[]{
            new ZhEnDigitCharInputFilter(),
            new InputFilter.LengthFilter(10)
    };

    /**
     * A null detail puts the model in create mode. A non-null detail selects rename mode and
     * pre-fills the field with the current nickname.
     */
    public AddAccountViewModel(String headerTitle, GameAcctDetailListResponse.GameAcctDetail detail) {
        this.headerTitle = headerTitle;
        if (detail != null) {
            this.acctDetail = detail;
            setNickname(detail.getNickname());
        }
    }

    @Bindable
    public String getHeaderTitle() {
        return headerTitle;
    }

    @Bindable
    public String getNickname() {
        return nickname;
    }

    /**
     * Every change goes through here so the bound view is notified; writing the public field
     * directly would skip the notification.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
        notifyPropertyChanged(28);
    }

    @Bindable
    public InputFilter[] getInputFilters() {
        return inputFilters;
    }

    /**
     * Sets "" rather than null; submit treats both as empty and asks for a nickname.
     */
    public void clearNickname() {
        setNickname("");
    }

    /**
     * Signals cancellation to the hosting page only by setting its title to "cancel"; no server
     * call is made.
     */
    public void cancel() {
        page.setTitle("cancel");
    }

    public void submit() {
        if (StringUtil.isEmpty(getNickname())) {
            Toast.makeText(page.getApplicationContext(), "请输入昵称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (acctDetail != null) {
            // getNickname() is known non-empty here, so equals is safe. An unchanged name is
            // rejected before any request, e.g. keeping "abc" as "abc" only shows a toast.
            if (getNickname().equals(acctDetail.getNickname())) {
                Toast.makeText(page.getApplicationContext(), "请输入新的昵称", Toast.LENGTH_SHORT).show();
                return;
            }

            ZZSServerApi.setGameNickname(page, acctDetail.getGameAccountId(), getNickname(), new AbstractReqCallback<GameAddAcctResponse>() {
                @Override
                public void handleResultCode(String resultCode, String msg, GameAddAcctResponse response) {
                    super.handleResultCode(resultCode, msg, response);
                    // The base handler runs first for every result. After that, only result "0"
                    // with a body continues.
                    if (!resultCode.equals("0") || response == null){
                        return;
                    }

                    // The captcha check uses the flowId from this response. The rename callback is
                    // bound to the view model itself (AddAccountViewModel.this).
                    if (response.captchaType == 4 && response.captchaParams != null) {
                        final Bundle bundle = new Bundle();
                        bundle.putString("captchaData", GsonUtils.toJson(response.captchaParams.gtData));
                        bundle.putString("phone",  "");
                        page.showDialog(1, bundle,
                                data -> ZZSServerApi.picCheckSetNickname(page, response.flowId, (String) data, new RenameCaptchaCallback(AddAccountViewModel.this)));
                    } else {
                        String nextAction = response.nextAction;
                        if (nextAction != null) {
                            // Only "success" updates the cached detail and returns it on dismiss;
                            // other nextAction values are ignored.
                            if (nextAction.equals("success")) {
                                acctDetail.setNickname(getNickname());
                                page.showToast("账号修改成功");
                                page.navigate("dismiss", acctDetail, null);
                            }
                        }
                    }
                }
            });
        } else {
            ZZSServerApi.createAccount(page, getNickname(), new AbstractReqCallback<GameAddAcctResponse>() {
                @Override
                public void handleResultCode(String resultCode, String msg, GameAddAcctResponse response) {
                    // Outside internal auth, code -10394101 closes the page and posts a "-1"
                    // open-API response before the base handler runs, so the base handler never
                    // sees it.
                    if ("-10394101".equals(resultCode) && !OpenApiManager.getInstance().isInternalAuth()) {
                        page.navigate("dismiss", null, null);
                        RefreshManager.postOpenApiResp(OpenApiManager.getInstance().buildResp("-1", msg, ""));
                        return;
                    }
                    super.handleResultCode(resultCode, msg, response);
                    // Internal auth reaches here after the base handler and gets the same dismiss
                    // and "-1" response.
                    if ("-10394101".equals(resultCode)) {
                        page.navigate("dismiss", null, null);
                        RefreshManager.postOpenApiResp(OpenApiManager.getInstance().buildResp("-1", msg, ""));
                        return;
                    }
                    if (response == null) {
                        return;
                    }

                    // The captcha branch is checked before the result code. Inside the lambda,
                    // this is the anonymous callback, and the nickname is read when the dialog
                    // returns.
                    if (response.captchaType == 4 && response.captchaParams != null) {
                        final Bundle bundle = new Bundle();
                        bundle.putString("captchaData", GsonUtils.toJson(response.captchaParams.gtData));
                        bundle.putString("phone",  "");
                        page.showDialog(1, bundle,
                                data -> ZZSServerApi.picCheckAddGameAccount(page, getNickname(), (String) data, new CreateCaptchaCallback(this)));
                    } else {
                        // Creation counts as done only for result "0" with nextAction
                        // "selectGameAccount"; the whole response is handed back on dismiss.
                        if (resultCode.equals("0")) {
                            String nextAction = response.nextAction;
                            if (nextAction != null) {
                                if (nextAction.equals("selectGameAccount")) {
                                    page.showToast("账号创建成功");
                                    page.navigate("dismiss", response, null);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onPageSet() {

    }

}
