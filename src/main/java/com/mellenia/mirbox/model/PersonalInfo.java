/*
 * Serializable user profile: follow, fan and collection counts with _see display strings, balance,
 * level, headpic, names, follow and block flags, and the circles the user administers.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.List;

public class PersonalInfo implements Serializable {


    public String extend_return;

    // 关注数
    public int count_follow;

    public String count_follow_see;

    // 粉丝数量
    public int count_fans;

    public String count_fans_see;

    // 收藏数量
    public String count_resource_collection_see;

    public int count_resource_collection;

    public String sign_str;

    public int count_resource;

    public int count_comment;

    public int user_level;

    public String user_flags;

    /**
     * balance is an int and balance_see a separate String; nothing here keeps the two in step.
     */
    public int balance;

    public String balance_see;

    public String headpic_default;

    /**
     * headpic is an Image, while headpic_default, headpic_status and headpic_mark are plain
     * Strings.
     */
    public Image headpic;

    public int sex;

    public String headpic_status;

    public String name;

    public String nickname;

    public String home_bg_url;

    public String user_id;

    public int is_follow;

    public int is_blocked;

    // 管理的圈圈
    public List<CircleAdmin> circle_admin;

    public String headpic_mark;

    /**
     * Non-static inner class, so each entry references its PersonalInfo and is serialized together
     * with it.
     */
    public class CircleAdmin implements Serializable {

        public int circle_id;

        public String circle_name;

        public int role_type;

    }
}
