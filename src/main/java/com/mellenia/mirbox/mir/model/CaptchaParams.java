/*
 * Carries the Geetest captcha data sent as the captcha parameters.
 */
package com.mellenia.mirbox.mir.model;

public class CaptchaParams {
    public GeetestDataResponse gtData;//极验验证码参数
}
