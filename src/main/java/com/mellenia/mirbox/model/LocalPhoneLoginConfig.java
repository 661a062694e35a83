/*
 * Config holder whose enable defaults to 0 and whose appid and appkey default to empty strings, so
 * an unfilled instance never has null fields.
 */
package com.mellenia.mirbox.model;

public class LocalPhoneLoginConfig {

    public int enable=0;

    public String appid="";

    public String appkey="";

    /**
     * Prints all three fields, with each string wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "LocalPhoneLoginConfig{" +
                "enable=" + enable +
                ", appid='" + appid + '\'' +
                ", appkey='" + appkey + '\'' +
                '}';
    }
}
