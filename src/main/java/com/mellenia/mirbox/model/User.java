/*
 * Public profile of one user: id, nickname, head picture, signature, follow state, and fan, follow
 * and post counts, each count also given as a string.
 */
package com.mellenia.mirbox.model;

public class User{
    public String user_id;
    public String user_nickname;
    public Image headpic;
    public String sign_str;
    public String count_fans_see;
    public String count_follow_see;
    public String count_post_see;
    public int is_follow;
    public int count_follow;
    public int count_fans;
    public int count_post;
    public String[] game_name_list;
}
