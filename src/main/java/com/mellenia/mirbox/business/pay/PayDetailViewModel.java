/*
 * Creates a game payment order and confirms it with a chosen pay type. onPageSet requires a
 * logged-in session, then requestPayInfo builds request parameters from orderJson, calls
 * createOrder, stores the order response and preselects a pay type. confirmOrder must come after
 * that, since it sends the stored order token and the selected pay type code, and it may go
 * through a captcha dialog and a retry. The outcome is kept in resultCode: "-1" until decided, "0"
 * for success and "-2" for failure or abandonment.
 */
package com.mellenia.mirbox.business.pay;

import android.os.Bundle;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.blankj.utilcode.util.GsonUtils;
import com.mellenia.mirbox.common.binding.PageWrapper;
import com.mellenia.mirbox.common.refresh.RefreshManager;
import com.mellenia.mirbox.common.util.SharedPreferencesUtil;
import com.mellenia.mirbox.mir.mirlogin.SessionHelper;
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback;
import com.mellenia.mirbox.mir.mirnetwork.ZZSServerApi;
import com.mellenia.mirbox.model.GamePayConfirmorderResponse;
import com.mellenia.mirbox.model.GamePayOrderResponse;
import com.mellenia.mirbox.model.UserLoginResponse;
import com.quararex.mcommon.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.CaptchaRetryCallback;

public class PayDetailViewModel extends PageWrapper {
    /**
     * Page keys passed to page.setTitle, or to page.navigate for the order detail page.
     */
    public String pageStart = "pay_start";
    public String pageSelect = "pay_select";
    public String pageChangePayType = "change_paytype";
    public String pageOrderDetail = "pay_orderdetail";
    public String pageSuccess = "pay_success";
    public String pageFailed = "pay_failed";
    public String resultCode = "-1";

    /**
     * Filled only when confirmation succeeds for ALIPAY or WEIXINPAY, from the response's
     * next-action params.
     */
    public String actionParams;

    /**
     * Read by onFinish to choose between result "0" and "-2".
     */
    public boolean agreed = false;

    public GamePayOrderResponse orderResponse = new GamePayOrderResponse();

    public GamePayOrderResponse.PayTypeInfo selectedPayType = new GamePayOrderResponse.PayTypeInfo();

    public ObservableArrayList<GamePayOrderResponse.PayTypeInfo> payTypeList = new ObservableArrayList<>();

    /**
     * With sourceType 0 the game id is read from orderJson, replacing the constructor value.
     * Otherwise accountMode 0 orders by goods code only, and any other mode adds account, area and
     * role.
     */
    public int accountMode;
    public int sourceType;
    public String gameId;
    public int extraFlag;
    public String orderJson;
    public String session;

    public PayDetailViewModel(int accountMode, int sourceType, String gameId, int extraFlag, String orderJson, String session) {
        this.accountMode = accountMode;
        this.sourceType = sourceType;
        this.gameId = gameId;
        this.extraFlag= extraFlag;
        this.orderJson= orderJson;
        this.session = session;
    }

    public void requestPayInfo() {
        Map<String, String> params = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(orderJson);
            if (sourceType == 0) {
                gameId = jsonObject.getString("gameId");
                // the cached value keeps the session before the first '|'
                String cachedSession = SharedPreferencesUtil.getDefault().get(gameId,"").split("\\|")[0];
                // On a cache miss the constructor session is used and stored under the game id, so
                // the next call finds it. A cached value wins over the constructor session.
                if (StringUtil.isEmpty(cachedSession) && !StringUtil.isEmpty(session)) {
                    cachedSession = session;
                    SharedPreferencesUtil.getDefault().put(gameId, session);
                }
                params.put("gameSessionId", cachedSession);
                params.put("gameId", gameId);
                params.put("goodsCode", jsonObject.getString("goodsCode"));
                params.put("roleId", jsonObject.optString("roleId"));
                params.put("roleName", jsonObject.optString("roleName"));
                params.put("areaId", jsonObject.getString("areaId"));
                params.put("orderExtend", jsonObject.optString("orderExtend"));
            } else {
                // Example: accountMode 0 sends gameId "0" and only goodsCode; accountMode 1 with
                // gameId "g1" sends "g1" plus the account, area and role fields.
                params.put("gameId", accountMode == 0 ? "0" : gameId);
                if (accountMode == 0 ) {
                    params.put("goodsCode", jsonObject.getString("goodsCode"));
                } else {
                    params.put("goodsCode", jsonObject.getString("goodsCode"));
                    params.put("gameAccountId", jsonObject.getString("gameAccountId"));
                    params.put("gameAccountDesc", jsonObject.optString("gameAccountDesc"));
                    params.put("areaId", jsonObject.getString("areaId"));
                    params.put("roleId", jsonObject.optString("roleId"));
                    params.put("roleName", jsonObject.optString("roleName"));
                }
            }
        } catch (Exception e) {
            // Bad JSON or a missing required key (goodsCode, areaId, gameAccountId) records failure
            // and closes without calling createOrder. A missing role, nickname or extend is sent empty.
            markFailedAndExit();
            return;
        }
        ZZSServerApi.createOrder(page.getLoginInfo(), params, new AbstractReqCallback<GamePayOrderResponse>() {
            @Override
            public void handleResultCode(String resultCode, String errorMsg, final GamePayOrderResponse data) {
                super.handleResultCode(resultCode, errorMsg, data);
                if (resultCode.equals("0") || resultCode.equals("success")) {
                    if (data != null) {
                        if (data.payTypeList != null && data.payTypeList.size() > 0) {
                            payTypeList.clear();
                            payTypeList.addAll(data.payTypeList);
                            // prefer the server's default pay type, otherwise the first available one
                            for (GamePayOrderResponse.PayTypeInfo type: data.payTypeList) {
                                // With a default code, only the entry whose code matches is
                                // chosen, whatever its availability, and if none matches nothing
                                // is selected here. Without a default, the first entry with
                                // available 1 wins. Example: WEIXINPAY with available 0, then
                                // ALIPAY with available 1, and no default selects ALIPAY.
                                if (data.defaultPayType != null && data.defaultPayType.payTypeCode != null) {
                                    if (type.payTypeCode.equals(data.defaultPayType.payTypeCode)) {
                                        setSelectedPayType(type);
                                        break;
                                    }
                                } else if (type.available == 1) {
                                    setSelectedPayType(type);
                                    break;
                                }

                            }
                            // The pay type page opens only when the list is non-empty, but the
                            // order response is stored either way.
                            page.setTitle(pageChangePayType);
                        }
                        setOrderResponse(data);
                    }
                } else if (resultCode.equals("verify-realname")) {
                    close();
                } else if (resultCode.equals("-10394101") || resultCode.equals("session-error")) {
                    close();
                } else if (resultCode.equals("account-parent-error")) {
                    // Unlike the other closing codes, this one also broadcasts "finish" before
                    // closing.
                    RefreshManager.postString("finish");
                    close();
                }
            }
        });
    }

    @Bindable
    public GamePayOrderResponse getOrderResponse() {
        return orderResponse;
    }

    @Bindable
    public GamePayOrderResponse.PayTypeInfo getSelectedPayType() {
        return selectedPayType;
    }

    @Bindable
    public ObservableArrayList<GamePayOrderResponse.PayTypeInfo> getPayTypeList() {
        return payTypeList;
    }


    public void onConfirm() {
        confirmOrder();
    }

    /**
     * Shared exit for unparsable order data and for a real-name requirement during confirmation.
     */
    public void markFailedAndExit() {
        resultCode = "-2";
        close();
    }

    public void openOrderDetail() {
        page.navigate(pageOrderDetail, gameId, null);
    }

    /**
     * Broadcasts "finish" after setting the result, then closes; agreed false counts as failure.
     */
    public void onFinish() {
        if (agreed)
            resultCode = "0";
        else
            resultCode = "-2";
        RefreshManager.postString("finish");
        close();
    }

    public void openPaySelect() {
        page.setTitle(pageSelect);
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    @Override
    public void onPageSet() {
        // A missing login response counts as an empty session, which leads to the "Login" page
        // instead of a request.
        UserLoginResponse response = SessionHelper.getLoginResponse();
        String session = response != null ? response.sessionId : "";
        if (!StringUtil.isEmpty(session)) {
            requestPayInfo();
        } else {
            page.setTitle("Login");
        }
    }

    public void confirmOrder() {
        // The first attempt sends an empty captcha string; only the retry in the captcha branch
        // fills it.
        ZZSServerApi.confirmOrder(page.getLoginInfo(), orderResponse.orderToken, selectedPayType.getPayTypeCode(), "", new AbstractReqCallback<GamePayConfirmorderResponse>() {
            @Override
            public void handleResultCode(String resultCode, String errorMsg, final GamePayConfirmorderResponse data) {
                super.handleResultCode(resultCode, errorMsg, data);
                if (resultCode.equals("0") || resultCode.equals("success")) {
                    // For ALIPAY and WEIXINPAY the next-action params are kept and the start page
                    // opens; any other pay type code is recorded as success right away.
                    if (selectedPayType.getPayTypeCode().equals("ALIPAY") || selectedPayType.getPayTypeCode().equals("WEIXINPAY")) {
                        actionParams = data.nextAction.actionValue.params;
                        page.setTitle(pageStart);
                    } else {
                        // The qualified name is needed because the callback's resultCode parameter
                        // shadows the field.
                        PayDetailViewModel.this.resultCode = "0";
                        page.setTitle(pageSuccess);
                    }
                } else if (resultCode.equals("verify-captcha")) {
                    Bundle bundle = new Bundle();
                    // The captcha challenge data is serialized to JSON for the dialog, with an
                    // empty phone.
                    bundle.putString("captchaData", GsonUtils.toJson(data.captchaInfo.captchaParams.gtData));
                    bundle.putString("phone", "");
                    // retry the confirmation with the captcha result from the dialog
                    page.showDialog(5, bundle, captcha -> {
                        // Inside the lambda, this is the enclosing anonymous callback, which is
                        // handed to CaptchaRetryCallback; the dialog result is cast to String.
                        ZZSServerApi.confirmOrder(page.getLoginInfo(), orderResponse.orderToken, selectedPayType.getPayTypeCode(), (String) captcha, new CaptchaRetryCallback(this));
                    });
                } else if (resultCode.equals("verify-realname")) {
                    markFailedAndExit();
                } else {
                    // Any other code records failure and opens the failed page without closing.
                    PayDetailViewModel.this.resultCode = "-2";
                    page.setTitle(pageFailed);
                }
            }
        });
    }

    public void setOrderResponse(final GamePayOrderResponse data) {
        this.orderResponse = data;
        notifyPropertyChanged(89);
    }

    public void setSelectedPayType(final GamePayOrderResponse.PayTypeInfo data) {
        this.selectedPayType = data;
        // Sets the checked flag on the chosen entry, then notifies the selected pay type property.
        data.checked = true;
        notifyPropertyChanged(93);
    }
}
