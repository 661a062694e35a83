/*
 * Holds a captcha session and url, an is_captcha flag stored as a String, an int image_type,
 * extend_return and a CaptchaParams object.
 */
package com.mellenia.mirbox.model;

import com.mellenia.mirbox.mir.model.CaptchaParams;

public class SendSmsCodeResponse {

    public String captcha_session;

    public String captcha_url;

    public String is_captcha;

    public int image_type;

    public String extend_return;


    public CaptchaParams captchaParams;

}
