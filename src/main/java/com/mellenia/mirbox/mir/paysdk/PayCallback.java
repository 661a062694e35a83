package com.mellenia.mirbox.mir.paysdk;

import java.util.Map;

public interface PayCallback {
    /**
     * 支付结果回调
     *
     * @param code      结果码：{@link PayConstants#successCode}表示支付成功，{@link PayConstants#failureCode}表示支付失败
     * @param message   说明信息
     * @param extraInfo 附加信息
     */
    void onPayResult(final String code, final String message, final Map<String, String> extraInfo);
}
