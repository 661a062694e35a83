/*
 * Profile details for an account (nickname, avatar URLs, head picture, sex and verification
 * status) with getters, setters and a string form. isIdAuth turns the string realInfoStatus into a
 * yes/no answer about whether identity verification is still needed.
 */
package com.mellenia.mirbox.model.me;

import android.text.TextUtils;

import com.mellenia.mirbox.model.Image;

public class AccountInfo {

    public String nickname;
    public String avatarOriginalUrl;
    public String avatarSmallUrl;
    public String realInfoStatus;
    /**
     * An Image object kept alongside the separate avatar URL strings; neither is derived from the
     * other here.
     */
    public Image headpic;
    public int sex;
    /**
     * Defaults to "1" rather than null, so an object built without this value still reports a
     * status.
     */
    public String headpic_status = "1";

    public String getAvatarOriginalUrl() {
        return avatarOriginalUrl;
    }

    public String getAvatarSmallUrl() {
        return avatarSmallUrl;
    }

    public Image getHeadpic() {
        return headpic;
    }

    public String getHeadpic_status() {
        return headpic_status;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRealInfoStatus() {
        return realInfoStatus;
    }

    public int getSex() {
        return sex;
    }

    /**
     * 是否还需要实名认证 (realInfoStatus "0": not verified yet)
     */
    public boolean isIdAuth(){
        // Null or empty gives false.
        if (TextUtils.isEmpty(realInfoStatus))return false;
        // Only the exact string "0" (not verified) returns true; every other value returns false.
        if("0".equals(realInfoStatus)){
            return true;
        }
        // For example "1", "00" or " 0" with a space all reach this line, since the match is
        // exact.
        return false;
    }

    public void setAvatarOriginalUrl(String avatarOriginalUrl) {
        this.avatarOriginalUrl = avatarOriginalUrl;
    }

    public void setAvatarSmallUrl(String avatarSmallUrl) {
        this.avatarSmallUrl = avatarSmallUrl;
    }

    public void setHeadpic(Image headpic) {
        this.headpic = headpic;
    }

    public void setHeadpic_status(String headpic_status) {
        this.headpic_status = headpic_status;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Changing this value changes what isIdAuth returns; null or "" makes it return false.
     */
    public void setRealInfoStatus(String realInfoStatus) {
        this.realInfoStatus = realInfoStatus;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    @Override
    public String toString() {
        return "AccountInfo{" +
                "nickname='" + nickname + '\'' +
                ", avatarOriginalUrl='" + avatarOriginalUrl + '\'' +
                ", avatarSmallUrl='" + avatarSmallUrl + '\'' +
                ", realInfoStatus='" + realInfoStatus + '\'' +
                ", headpic=" + headpic +
                ", sex=" + sex +
                ", headpic_status='" + headpic_status + '\'' +
                '}';
    }
}
