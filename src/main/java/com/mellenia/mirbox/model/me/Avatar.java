/*
 * Describes a selectable system avatar by an id and by original and small image URLs, with
 * getters, setters and a string form. Nothing here checks that the URLs are present or well
 * formed.
 */
package com.mellenia.mirbox.model.me;

/**
 * 我的头像 系统默认头像 供用户选择
 */
public class Avatar {
    /**
     * 头像ID
     */
    public String avatarId;
    /**
     * 头像原图URL
     */
    public String originalUrl;
    /**
     * 小图URL
     */
    public String smallUrl;

    public String getAvatarId() {
        return avatarId;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    /**
     * Setters only replace their own field; the two URLs are independent and can differ or be
     * null.
     */
    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    @Override
    public String toString() {
        return "Avatar{" +
                "avatarId='" + avatarId + '\'' +
                ", originalUrl='" + originalUrl + '\'' +
                ", smallUrl='" + smallUrl + '\'' +
                '}';
    }
}
