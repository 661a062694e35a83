/*
 * Holds the appId and appKey pair used for one-click phone login.
 */
package com.mellenia.mirbox.mir.model;

public class LocalPhoneLoginInfo {
    public String appId;  //登录密钥appId
    public String appKey;// 登录密钥appKey
}
