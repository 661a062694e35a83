/*
 * Wraps one GTData value as the captcha data of a response.
 */
package com.mellenia.mirbox.mir.model;

import com.mellenia.mirbox.model.GTData;

public class CaptchaGInfo {
    public GTData gtData;//极验数据
}
