/*
 * Wraps the list of system avatars. getAvatarList and setAvatarList read and write the
 * systemAvatarList field despite the shorter name, and toString labels it AvatarList.
 */
package com.mellenia.mirbox.model.me;

import java.util.List;

public class Avatarlist {
    public List<Avatar> systemAvatarList;

    public List<Avatar> getAvatarList() {
        return systemAvatarList;
    }

    public void setAvatarList(List<Avatar> avatarList) {
        this.systemAvatarList = avatarList;
    }

    @Override
    public String toString() {
        return "Avatarlist{" +
                "AvatarList=" + systemAvatarList +
                '}';
    }
}
