/*
 * Holds the two result codes passed to PayCallback.
 */
package com.mellenia.mirbox.mir.paysdk;

public class PayConstants {
    /**
     * 支付成功结果码
     */
    public static String successCode = "0";
    /**
     * 支付失败结果码
     */
    public static String failureCode = "-2";
}
