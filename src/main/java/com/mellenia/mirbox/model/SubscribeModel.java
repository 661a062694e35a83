/*
 * Serializable entry with an id, a creation time, a title, an icon url and a message, all Strings.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;

public class SubscribeModel implements Serializable {
    public String subscribeId;//订阅栏id
    public String createTime;//创建时间
    public String title;

    public String iconUrl;
    public String message;


}
