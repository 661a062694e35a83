/*
 * Basic profile fields. sex is an int, while viplevel is a string.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;

public class UserInfo implements Serializable {
    public String nickname;
    public String signatrue; // 签名
    public int sex; // 性别
    public String ghomepoint;
    public String viplevel; // vip等级
}
