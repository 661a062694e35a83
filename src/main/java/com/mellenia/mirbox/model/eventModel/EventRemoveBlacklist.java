/*
 * Holds the id of a user removed from a blacklist; the no-arg constructor leaves that id null.
 */
package com.mellenia.mirbox.model.eventModel;

public class EventRemoveBlacklist {

    public EventRemoveBlacklist() {

    }

    public EventRemoveBlacklist(String user_id) {
        this.user_id = user_id;
    }

    /**
     * 移除黑名单用户的ID
     */
    public String user_id;
}
