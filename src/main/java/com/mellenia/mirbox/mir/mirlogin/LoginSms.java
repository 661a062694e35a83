package com.mellenia.mirbox.mir.mirlogin;

import android.os.Bundle;

import androidx.databinding.Bindable;

import com.blankj.utilcode.util.GsonUtils;
import com.mellenia.mirbox.common.binding.PageWrapper;
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback;
import com.mellenia.mirbox.mir.mirnetwork.ZZSServerApi;
import com.mellenia.mirbox.mir.model.SmsLoginInitResponse;
import com.mellenia.mirbox.mir.model.SmsLoginSendResponse;
import com.mellenia.mirbox.mir.model.SmsLoginSessionResponse;
import com.quararex.mcommon.util.StringUtil;

/**
 * Phone and SMS-code login (account/authen/initialize, sendSms, smsLogin), and the one-key login
 * that turns a CMCC token into a session (localPhoneLogin). A successful login is stored with
 * SessionHelper, which announces it.
 * <p>
 * Dialogs it asks the page for: 1 the Geetest captcha (Bundle captchaData/phone, the callback gets
 * the captchaInfo JSON), 2 the resend countdown (the page calls {@link #onCountdownFinished()}).
 * Actions: "MainActivity" when the one-key token is refused.
 */
public class LoginSms extends PageWrapper {

    public static final String DEFAULT_COUNTRY_CODE = "86";

    /**
     * true: one-key login (a token from the CMCC SDK), no SMS flow is started.
     */
    public final boolean oneKeyLogin;
    public String countryCode = DEFAULT_COUNTRY_CODE;
    public String phone = "";
    public String code = "";
    /**
     * The flow id of the SMS that was sent; empty until a code has been sent.
     */
    public String verifyKey = "";
    public String flowId = "";
    public boolean agreementChecked;
    public boolean countingDown;

    public LoginSms(boolean oneKeyLogin) {
        this.oneKeyLogin = oneKeyLogin;
    }

    @Override
    public void onPageSet() {
        if (!oneKeyLogin) {
            initFlow(null);
        }
    }

    // BR ids of the committed ActivityLoginInputPhoneBindingImpl: 33 phone, 124 code,
    // 123 code button, 144 voice button, 10 agreement.
    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone == null ? "" : phone;
        notifyPropertyChanged(33);
        notifyPropertyChanged(123);
        notifyPropertyChanged(144);
    }

    @Bindable
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code == null ? "" : code;
        notifyPropertyChanged(124);
    }

    public String getVerifyKey() {
        return verifyKey;
    }

    @Bindable
    public Boolean getCodeButtonEnabled() {
        return !countingDown && !StringUtil.isEmpty(getPhoneNumber());
    }

    @Bindable
    public Boolean getVoiceButtonEnabled() {
        return getCodeButtonEnabled();
    }

    @Bindable
    public boolean isAgreementChecked() {
        return agreementChecked;
    }

    public void setAgreementChecked(boolean agreementChecked) {
        this.agreementChecked = agreementChecked;
        notifyPropertyChanged(10);
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = StringUtil.isEmpty(countryCode) ? DEFAULT_COUNTRY_CODE : countryCode;
    }

    public void setCountingDown(boolean countingDown) {
        this.countingDown = countingDown;
        notifyPropertyChanged(123);
        notifyPropertyChanged(144);
    }

    /**
     * The number typed, without spaces or dashes.
     */
    public String getPhoneNumber() {
        return phone == null ? "" : phone.replaceAll("[\\s-]", "");
    }

    /**
     * A mainland number (+86) has 11 digits and starts with 1; other regions take 4 to 15 digits.
     */
    public boolean isPhoneValid() {
        String number = getPhoneNumber();
        if (DEFAULT_COUNTRY_CODE.equals(countryCode)) {
            return number.matches("1\\d{10}");
        }
        return number.matches("\\d{4,15}");
    }

    /**
     * The number as the server gets it: plain for +86, else with its country code.
     */
    public String getServerPhone() {
        String number = getPhoneNumber();
        return DEFAULT_COUNTRY_CODE.equals(countryCode) ? number : "+" + countryCode + number;
    }

    public void onCodeButtonClick() {
        sendCode(false);
    }

    public void onVoiceButtonClick() {
        sendCode(true);
    }

    public void onNextClick() {
        if (!isPhoneValid()) {
            page.showToast("请输入正确的手机号");
            return;
        }
        if (StringUtil.isEmpty(verifyKey)) {
            page.showToast("请先获取验证码");
            return;
        }
        if (StringUtil.isEmpty(code)) {
            page.showToast("请输入验证码");
            return;
        }
        if (!agreementChecked) {
            page.showToast("请阅读并勾选同意相关条款政策以及协议");
            return;
        }
        page.showLoading();
        ZZSServerApi.smsLogin(page.getLoginInfo(), code, getServerPhone(), verifyKey, new AbstractReqCallback<SmsLoginSessionResponse>() {
            @Override
            public void handleResultCode(String resultCode, String msg, SmsLoginSessionResponse response) {
                super.handleResultCode(resultCode, msg, response);
                page.hideLoading();
                if ("0".equals(resultCode) && response != null && !StringUtil.isEmpty(response.sessionId)) {
                    onLoginSuccess(response);
                }
            }
        });
    }

    /**
     * One-key login: the CMCC token is exchanged for a session.
     */
    public void loginWithToken(String token) {
        page.showLoading();
        ZZSServerApi.localPhoneLogin(page.getLoginInfo(), token, new AbstractReqCallback<SmsLoginSessionResponse>() {
            @Override
            public void handleResultCode(String resultCode, String msg, SmsLoginSessionResponse response) {
                super.handleResultCode(resultCode, msg, response);
                page.hideLoading();
                if ("0".equals(resultCode) && response != null && !StringUtil.isEmpty(response.sessionId)) {
                    onLoginSuccess(response);
                } else {
                    page.setTitle("MainActivity");
                }
            }
        });
    }

    public void onLoginSuccess(SmsLoginSessionResponse response) {
        SessionHelper.setLoginResponse(response);
    }

    /**
     * Called by the page when the resend countdown has ended.
     */
    public void onCountdownFinished() {
        setCountingDown(false);
    }

    /**
     * Starts an SMS login flow (initialize) and then runs next, if any.
     */
    public void initFlow(final Runnable next) {
        ZZSServerApi.initSmsLogin(page.getLoginInfo(), new AbstractReqCallback<SmsLoginInitResponse>() {
            @Override
            public void handleResultCode(String resultCode, String msg, SmsLoginInitResponse response) {
                super.handleResultCode(resultCode, msg, response);
                if ("0".equals(resultCode) && response != null && !StringUtil.isEmpty(response.flowId)) {
                    flowId = response.flowId;
                    if (next != null) {
                        next.run();
                    }
                }
            }
        });
    }

    public void sendCode(final boolean voice) {
        if (!isPhoneValid()) {
            page.showToast("请输入正确的手机号");
            return;
        }
        if (countingDown) {
            return;
        }
        if (StringUtil.isEmpty(flowId)) {
            initFlow(() -> requestSms(voice, ""));
        } else {
            requestSms(voice, "");
        }
    }

    /**
     * sendSms; when the server asks for a captcha (captchaType 4) the page shows it and the SMS is
     * requested again with its result.
     */
    public void requestSms(final boolean voice, String captchaInfo) {
        final String sentFlowId = flowId;
        ZZSServerApi.sendSms(page.getLoginInfo(), getServerPhone(), captchaInfo, voice, sentFlowId, new AbstractReqCallback<SmsLoginSendResponse>() {
            @Override
            public void handleResultCode(String resultCode, String msg, SmsLoginSendResponse response) {
                super.handleResultCode(resultCode, msg, response);
                boolean accepted = "0".equals(resultCode) || "success".equals(resultCode) || "verify-captcha".equals(resultCode);
                if (!accepted) {
                    return;
                }
                if (response != null && response.captchaType == 4 && response.captchaParams != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("captchaData", GsonUtils.toJson(response.captchaParams.gtData));
                    bundle.putString("phone", getServerPhone());
                    page.showDialog(1, bundle, captcha -> requestSms(voice, (String) captcha));
                    return;
                }
                if ("verify-captcha".equals(resultCode)) {
                    return;
                }
                verifyKey = sentFlowId;
                setCountingDown(true);
                notifyPropertyChanged(124);
                page.showToast(voice ? "语音验证码已发送，请注意接听" : "验证码已发送");
                page.showDialog(2, null, null);
            }
        });
    }
}
