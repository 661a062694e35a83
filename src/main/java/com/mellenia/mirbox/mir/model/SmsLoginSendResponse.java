/*
 * Holds the captcha type, its parameters and the next action after an SMS send.
 */
package com.mellenia.mirbox.mir.model;

public class SmsLoginSendResponse {
    public int captchaType;   //验证码类型
    public CaptchaParams captchaParams;//验证码参数
    public String nextAction;//下一步操作
}
