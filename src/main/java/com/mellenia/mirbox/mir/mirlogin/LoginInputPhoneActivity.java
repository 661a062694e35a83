/*
 * The activity builds the binding and a LoginInputPhone view model, and gives it a page that turns
 * "SelectCountry" into the country picker and "Close" into closeLogin. The page's showDialog
 * starts a Geetest check for type 1 and the resend countdown for type 2. Event-bus subscribers
 * apply a picked Country and close the screen when a UserLoginResponse arrives. isPush is read in
 * onDestroy: closeLogin clears it, so any close without a session id posts the "-2" cancel
 * response.
 */
package com.mellenia.mirbox.mir.mirlogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.app.Config;
import com.mellenia.mirbox.base.BaseActivity;
import com.mellenia.mirbox.common.binding.AbstractPageImpl;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.common.refresh.RefreshManager;
import com.mellenia.mirbox.databinding.ActivityLoginInputPhoneBinding;
import com.mellenia.mirbox.mir.MainActivity;
import com.mellenia.mirbox.model.UserLoginResponse;
import com.mellenia.mirbox.openapi.OpenApiManager;
import com.mellenia.mirbox.ui.WebViewActivity;
import com.mellenia.mirbox.ui.login.SelectCountryCodeFragment;
import com.quararex.mcommon.country.Country;
import com.quararex.mcommon.util.StringUtil;
import com.quararex.mcommon.xwidget.TimeRemainingUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Phone number and SMS-code login screen (layout activity_login_input_phone, view model
 * {@link LoginInputPhone}). It closes once the login event arrives, opening the me tab when asked.
 * Closed without a login, it tells a waiting open-API caller that the login was cancelled (as
 * CmccLoginActivity does), unless it was pushed over the one-key login screen.
 */
public class LoginInputPhoneActivity extends BaseActivity {

    /**
     * Read from the intent in onCreate and acted on only when the login event arrives.
     */
    public boolean toMeTab;
    /**
     * Also decides whether the back button shows, since it is passed to the view model.
     */
    public boolean isPush;
    public ActivityLoginInputPhoneBinding binding;
    public LoginInputPhone viewModel;
    /**
     * Created on the first countdown and reused on later ones; onDestroy cancels it.
     */
    public TimeRemainingUtil countdown;
    /**
     * The Geetest check shown last, if any.
     */
    public GeetestCodeBind captcha;

    public static void start(Activity activity, boolean toMeTab, boolean isPush) {
        Intent intent = new Intent(activity, LoginInputPhoneActivity.class);
        // Missing extras read as false in onCreate.
        intent.putExtra("Bundle_toMeTab", toMeTab);
        intent.putExtra("Bundle_isPush", isPush);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toMeTab = getIntent().getBooleanExtra("Bundle_toMeTab", false);
        isPush = getIntent().getBooleanExtra("Bundle_isPush", false);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_input_phone);
        viewModel = new LoginInputPhone(isPush);
        viewModel.setPage(new AbstractPageImpl(this) {
            @Override
            public void onAction(String action, Object data, ICallback callback) {
                if ("SelectCountry".equals(action)) {
                    // data is the current country name that the view model sends.
                    SelectCountryCodeFragment.launch(LoginInputPhoneActivity.this, (String) data);
                } else if ("Close".equals(action)) {
                    closeLogin();
                }
            }

            @Override
            public void showDialog(int type, Object data, ICallback callback) {
                // Any other type is ignored; for type 1, data must be a Bundle or the cast fails.
                if (type == 1) {
                    // Replaces any earlier check; the callback is passed straight through to it.
                    captcha = new GeetestCodeBind(LoginInputPhoneActivity.this, (Bundle) data, callback);
                    captcha.startVerify();
                } else if (type == 2) {
                    startCountdown();
                }
            }
        });
        binding.setInputPhone(viewModel);
        bindAgreementText();
        // The two @Subscribe methods below receive nothing until this registration.
        registerEventBus();
    }

    public void startCountdown() {
        if (countdown == null) {
            countdown = new TimeRemainingUtil(binding.helpText, "重新发送（%s）", true, false);
        }
        // When it ends, the label goes back to the get-code text and the SMS model is told.
        countdown.start(60, new TimeRemainingUtil.TimeoutListener() {
            @Override
            public void onTimeout() {
                binding.helpText.setText(R.string.login_get_code);
                viewModel.sms.onCountdownFinished();
            }

            // Nothing is restored here, since cancelling only happens in onDestroy.
            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * The agreement line beside the check box, with the service agreement and the privacy policy
     * opening as web pages.
     */
    public void bindAgreementText() {
        SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.login_agreement_prefix));
        appendLink(text, getString(R.string.login_service_agreement), Config.serviceUrl);
        text.append(getString(R.string.login_agreement_and));
        appendLink(text, getString(R.string.login_privacy_policy), Config.privacyUrl);
        binding.secondText.setText(text);
        // Without this movement method the ClickableSpans would not receive taps.
        binding.secondText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void appendLink(SpannableStringBuilder text, String label, final String url) {
        // The length is taken before appending, so the span covers exactly the label; a
        // 5-character prefix and a 4-character label give the span [5, 9).
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // An empty address leaves the link inert.
                if (!StringUtil.isEmpty(url)) {
                    WebViewActivity.launch(LoginInputPhoneActivity.this, url);
                }
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Leaves the login: this screen and the one-key screen under it.
     */
    public void closeLogin() {
        LoginHelperNew helper = LoginHelperNew.getInstance();
        if (helper != null && helper.authHelper != null) {
            helper.authHelper.quitAuthActivity();
        }
        // With isPush false and no session id, onDestroy then posts the cancel response even for a
        // pushed screen.
        isPush = false;
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountrySelected(Country country) {
        // A null country is ignored by setCountry.
        viewModel.setCountry(country);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoginResult(UserLoginResponse userLoginResponse) {
        LoginHelperNew helper = LoginHelperNew.getInstance();
        if (helper != null && helper.authHelper != null) {
            helper.authHelper.quitAuthActivity();
        }
        if (toMeTab) {
            MainActivity.openMeTab(this);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        if (countdown != null) {
            countdown.cancel();
        }
        UserLoginResponse session = SessionHelper.getUserLoginResponse();
        // A null session or one with an empty sessionId counts as no login; for example, isPush
        // false with a null session posts "-2".
        if (!isPush && (session == null || StringUtil.isEmpty(session.sessionId))) {
            RefreshManager.postOpenApiResp(OpenApiManager.getInstance().buildResp("-2", "取消认证", ""));
        }
        super.onDestroy();
    }
}
