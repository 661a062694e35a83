/*
 * Event object carrying an unread message count, which is passed to its constructor.
 */
package com.mellenia.mirbox.model;

public class ChatUnreadCountEvent {
    public int unreadCount;

    public ChatUnreadCountEvent(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
