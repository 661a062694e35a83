/*
 * Carries a confirmed order's id and token, its captcha info, and a next action with a name,
 * params and SDK name.
 */
package com.mellenia.mirbox.model;

import com.mellenia.mirbox.mir.model.CaptchaInfo;

public class GamePayConfirmorderResponse {
    /**
     * 游戏支付确认时返回的订单id
     */
    public String orderId;
    /**
     * 订单 token
     */
    public String orderToken;
    public CaptchaInfo captchaInfo;
    public NextAction nextAction;

    public static class NextAction {
        public String actionName;
        /**
         * Nested value for the action, holding a params string and an SDK name.
         */
        public ActionValus actionValue;

        public static class ActionValus {
            public String params;
            public String sdkName;
        }
    }
}
