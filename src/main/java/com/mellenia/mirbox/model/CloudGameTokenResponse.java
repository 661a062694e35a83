/*
 * Carries a single ticket string returned for cloud game access.
 */
package com.mellenia.mirbox.model;

/**
 * 云游戏 token实体类
 */
public class CloudGameTokenResponse {
    public String ticket;
}
