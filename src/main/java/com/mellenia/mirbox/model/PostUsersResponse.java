/*
 * Page of users, each with a headpic, ids and names, follow and fan counts and reward_time and
 * like_time strings, plus return_page_lastid for the page.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PostUsersResponse {
    /**
     * Starts as an empty ArrayList rather than null.
     */
    public List<PostUserResponse> user_list = new ArrayList<PostUserResponse>();
    public String return_page_lastid;

    /**
     * Non-static inner class, so an instance needs an enclosing PostUsersResponse.
     */
    public class PostUserResponse implements Serializable {
        public Image headpic;
        public String user_id;
        public String reward_time;
        public String like_time;
        public String nickname;
        public int count_follow;
        public int count_fans;
        public String count_follow_see;
        public String count_fans_see;
    }

}
