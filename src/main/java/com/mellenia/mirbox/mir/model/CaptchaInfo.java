/*
 * Pairs a numeric captcha type with the parameters for that captcha.
 */
package com.mellenia.mirbox.mir.model;

public class CaptchaInfo {
    public int captchaType;//验证码类型
    public CaptchaParams captchaParams;//验证码参数
}
