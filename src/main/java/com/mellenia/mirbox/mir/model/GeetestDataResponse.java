/*
 * Holds the fields of a Geetest captcha setup response, each kept as received.
 */
package com.mellenia.mirbox.mir.model;

public class GeetestDataResponse {
    public String gt;
    public String challenge;
    public int success;
    public int new_captcha;
    public String width;
    public String height;
    public String gt_url;
}
