/*
 * Serializable group of ChatMessage entries with a from string, an unread count and a type.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.List;

public class SubscribeGroupModel implements Serializable {
    public String from;
    public int unreadCount;
    public int type;
    public List<ChatMessage> listData;

}
