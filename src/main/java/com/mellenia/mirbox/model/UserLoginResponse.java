/*
 * Result of a login: user id, session strings, phone, default game and circle, profile, level, and
 * the user's role in each circle.
 */
package com.mellenia.mirbox.model;

import java.util.List;

public class UserLoginResponse {
    public String user_id;
    public String USERSESSID;
    public String phone;
    public int is_new;
    public int is_default_nick;
    public int default_game_id;
    public int default_circle_id;
    public String nickname;
    public Image headpic;
    public int user_level;
    public String md5Account;
    public String sessionId;
    public List<roleType> role_type_list;
    public List<PersonalInfo.CircleAdmin> circle_admin;
    /**
     * Starts false, and nothing in this class changes it.
     */
    public boolean hasLoadCircleAdmin = false;

    public class roleType{
        public int circle_id;
        public String circle_name;
        public int role_type;
    }

    /**
     * toString prints only sessionId and md5Account, so every other field is left out of its
     * output.
     */
    @Override
    public String toString() {
        return " UserLoginResponse=\n"+
                "sessionId:"+ sessionId+",md5Account:"+md5Account+";\r\n";
    }
}
