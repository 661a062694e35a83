/*
 * Serializable page of circle admins with a next-page cursor and a count. Each admin has an id,
 * follow flag, head picture, nickname, and follower and fan counts in both int and display-string
 * form.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CircleMasterListResponse implements Serializable {

    public String return_page_lastid;
    public int count;
    /**
     * Declared as ArrayList rather than List, and starts empty.
     */
    public ArrayList<Admin> admin_list = new ArrayList<>();

    public class Admin implements Serializable {
        public String user_id;
        public int is_follow;
        public Image headpic;
        public String user_nickname;
        public int count_follow;
        public String count_follow_see;
        public String count_fans_see;
        public int count_fans;
    }
}
