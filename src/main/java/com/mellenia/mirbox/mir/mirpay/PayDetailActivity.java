/*
 * A payment screen that reads order parameters from its intent, builds a PayDetailViewModel, and
 * answers that view model's page actions. Those actions start Alipay or WeChat payment, choose a
 * pay type, open the order list, show the success or failure panel, and run a captcha check. When
 * opened through start(), formType is 1. An intent without formType defaults to 0, and in that
 * mode finishing hands the result back to the caller's package through OpenApiManager, and a login
 * event re-requests the pay info. A new intent carrying a non-empty payJsonStr rebuilds the view
 * model in place, and the newIntent flag lets a pending Alipay result from the earlier order be
 * dropped.
 */
package com.mellenia.mirbox.mir.mirpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.base.BaseActivity;
import com.mellenia.mirbox.business.pay.PayDetailViewModel;
import com.mellenia.mirbox.common.binding.AbstractPageImpl;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.common.refresh.RefreshManager;
import com.mellenia.mirbox.databinding.ActivityPayDetailBinding;
import com.mellenia.mirbox.mir.mirlogin.GeetestCodeBind;
import com.mellenia.mirbox.mir.paysdk.AliPaySDK;
import com.mellenia.mirbox.mir.paysdk.PayCallback;
import com.mellenia.mirbox.mir.paysdk.WXPaySDK;
import com.mellenia.mirbox.model.GamePayOrderResponse;
import com.mellenia.mirbox.model.UserLoginResponse;
import com.mellenia.mirbox.openapi.OpenApiManager;
import com.mellenia.mirbox.openapi.model.OpenApiResp;
import com.mellenia.mirbox.ui.recharge.SelectPayTypeDialog;
import com.quararex.mcommon.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PayDetailActivity extends BaseActivity {
    public static final String TAG = PayDetailActivity.class.getSimpleName();

    public PayDetailViewModel viewModel;
    public ActivityPayDetailBinding binding;
    /**
     * Filled from intent extras by readIntentExtras and passed on to the view model.
     */
    public String gameId, payJsonStr, gameSessionId, packageName;
    public int type, showRole, formType;
    public SelectPayTypeDialog payTypeDialog;
    /**
     * Set when onNewIntent brings in a new order; cleared by the first stale Alipay result.
     */
    public boolean newIntent = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_detail);
        // The same binding path serves the first launch and onNewIntent.
        bindIntent(getIntent());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {
        // Only in formType 0: resultCode "0", "-1" and "-2" map to success, cancel and failure
        // text, and any other code gives an empty message. For example, a cancel event sets "-1",
        // which reports "支付取消" to packageName.
        if (formType == 0) {
            String msg = viewModel.resultCode.equals("0")?"支付成功":(viewModel.resultCode.equals("-1")?"支付取消":(viewModel.resultCode.equals("-2")?"支付失败":""));
            OpenApiManager.getInstance().launchPayActivity(this, packageName, viewModel.resultCode, msg, new HashMap(0));
        }
        super.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginCallback(UserLoginResponse response) {
        // Only the formType 0 flow reloads the pay info after a login.
        if (viewModel != null && formType == 0) {
            viewModel.requestPayInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayCancel(OpenApiResp response) {
        // Setting "-1" before finish() makes the formType 0 path report a cancellation.
        viewModel.resultCode = "-1";
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only intents with a non-empty payJsonStr replace the current order; any other intent
        // only reaches super.
        if (intent != null && intent.getExtras() != null && !StringUtil.isEmpty(intent.getExtras().getString("payJsonStr"))) {
            //新的充值
            newIntent = true;
            bindIntent(intent);
        }
        super.onNewIntent(intent);
    }

    /**
     * Defaults for missing keys are type 1, formType 0 and showRole 1. With no extras at all, the
     * fields keep their current values.
     */
    public void readIntentExtras(Intent intent) {
        if (intent == null) {
            return;
        }

        Bundle extras = intent.getExtras();
        if (extras != null) {
            gameId = extras.getString("Bundle_gameId", "");
            type = extras.getInt("Bundle_Type", 1);
            formType = extras.getInt("formType", 0);
            showRole = extras.getInt("showRole", 1);
            packageName = extras.getString("packageName");
            gameSessionId = extras.getString("gameSessionId");
            payJsonStr = extras.getString("payJsonStr");
        }
    }

    /**
     * Reuses the result panel with the fail icon and text, and hides the pay-time label.
     */
    public void showFailure(){
        viewModel.setAgreed(false);
        binding.llPay.setVisibility(View.GONE);
        binding.llPaySuccess.setVisibility(View.VISIBLE);
        binding.ivPayStatus.setImageDrawable(getResources().getDrawable(R.drawable.icon_pay_fail));
        binding.tvPayTypeLabel.setText("支付失败");
        binding.tvPayTimeLabel.setVisibility(View.GONE);
        binding.tvPayStatusLabel.setVisibility(View.VISIBLE);
    }

    /**
     * Posts "success" through RefreshManager after switching to the result panel.
     */
    public void showSuccess(){
        viewModel.setAgreed(true);
        binding.llPay.setVisibility(View.GONE);
        binding.llPaySuccess.setVisibility(View.VISIBLE);

        RefreshManager.postString("success");
    }

    /**
     * Each call replaces the view model and its page handler, so later actions and checks use the
     * newest order.
     */
    public void bindIntent(Intent intent) {
        readIntentExtras(intent);
        viewModel = new PayDetailViewModel(type, formType, gameId, showRole, payJsonStr, gameSessionId);
        binding.setViewModel(viewModel);
        viewModel.setPage(new AbstractPageImpl(this) {
            @Override
            public void onAction(String action, Object extra, ICallback callback) {
                if (action.equals(viewModel.pageStart)) {
                    //调支付进行支付。
                    if (viewModel.getSelectedPayType().getPayTypeCode().equals("ALIPAY")) {
                        // The view model current when payment starts is captured, so its result
                        // can be matched against the field later.
                        final PayDetailViewModel payViewModel = PayDetailActivity.this.viewModel;
                        AliPaySDK.getInstance().pay(activityRef.get(), viewModel.actionParams, new PayCallback() {
                            @Override
                            public void onPayResult(String result, String errorMsg, Map<String, String> params) {
                                // a new payment was started through onNewIntent after this one: skip this result
                                if (newIntent && payViewModel != PayDetailActivity.this.viewModel) {
                                    newIntent = false;
                                    return;
                                }
                                if (result.equals("0")) {
                                    showSuccess();
                                } else {
                                    showFailure();
                                }
                            }
                        });
                    } else if (viewModel.getSelectedPayType().getPayTypeCode().equals("WEIXINPAY")) {
                        // WeChat results go straight to the success or failure panel.
                        WXPaySDK.getInstance().pay(activityRef.get(), viewModel.actionParams, new PayCallback() {
                            @Override
                            public void onPayResult(String result, String errorMsg, Map<String, String> params) {
                                // Only result "0" counts as success; any other value shows the
                                // failure panel.
                                if (result.equals("0")) {
                                    showSuccess();
                                } else {
                                    showFailure();
                                }
                            }
                        });
                    }
                } else if (action.equals(viewModel.pageSelect)) {
                    //显示支付方式选择对话框
                    payTypeDialog = new SelectPayTypeDialog(viewModel.getPayTypeList(), new ICallback() {
                        @Override
                        public void callback(Object param) {
                            if (param == null) {
                                return;
                            }
                            // The chosen pay type also relabels the confirm button.
                            viewModel.setSelectedPayType((GamePayOrderResponse.PayTypeInfo) param);
                            binding.tvConfirm.setText(viewModel.getSelectedPayType().getPayTypeName());
                        }
                    });
                    payTypeDialog.showInActivity(activityRef.get());
                } else if (action.equals(viewModel.pageChangePayType)) {
                    binding.tvConfirm.setText(viewModel.getSelectedPayType().getPayTypeName());
                } else if (action.equals(viewModel.pageOrderDetail)) {
                    // extra is passed on as a String together with the current type.
                    PayOrderListActivity.start(activityRef.get(), (String)extra, type);
                } else if (action.equals(viewModel.pageSuccess)) {
                    //支付成功
                    showSuccess();
                } else if (action.equals(viewModel.pageFailed)) {
                    //支付失败
                    showFailure();
                } else if (action.equals("login")) {
                    // login is not handled on this page
                }
            }

            @Override
            public void showDialog(int code, Object object, ICallback callback) {
                // Only code 5 is handled: it starts Geetest verification with the given Bundle and
                // callback. Other codes do nothing.
                switch (code) {
                    case 5:
                        new GeetestCodeBind(activityRef.get(), (Bundle) object, callback).startVerify();
                        break;
                }
            }
        });
    }

    /**
     * Sets formType 1, so finish() does not call OpenApiManager for pages opened this way. The
     * JSON object travels as its string form under payJsonStr.
     */
    public static void start(Activity activity, int type, String gameId, int showRole, JSONObject payJsonObject) {
        Intent intent = new Intent(activity, PayDetailActivity.class);
        Bundle args = new Bundle();
        args.putString("Bundle_gameId", gameId);
        args.putString("payJsonStr", payJsonObject.toString());
        args.putInt("formType", 1);
        args.putInt("showRole", showRole);
        args.putInt("Bundle_Type", type);

        intent.putExtras(args);
        activity.startActivity(intent);
    }
}
