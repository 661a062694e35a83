/*
 * Compact user reference with an id, nickname and head picture, plus four int flags: is_official,
 * is_god, is_circlemaster and is_starter.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;

public class UserItem implements Serializable {
    public String user_id;
    public String nickname;
    public Image headpic;
    public int is_official;
    public int is_god;
    public int is_circlemaster;
    public int is_starter;
}
