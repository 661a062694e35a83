/*
 * Serializable page of resource entries. Each entry carries an id, a status, counts with _see
 * display strings, question fields such as ask_time and adopted_comment_id, images and author
 * data.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsListResponse implements Serializable {

    public String return_page_lastid;

    /**
     * Starts as an empty ArrayList rather than null.
     */
    public List<Resource_list> resource_list = new ArrayList<Resource_list>();

    public int count;


    /**
     * Non-static inner class: each entry holds a hidden reference to its NewsListResponse, so
     * serializing an entry also writes the outer object, which is Serializable as required.
     */
    public class Resource_list implements Serializable {


        public String resource_id;

        public int status;

        public int media_type;

        public int amount_type;

        public int count_like;

        public int count_reply;

        public int count_read;

        public String count_read_see;

        public String count_like_see;

        public String count_reply_see;

        public String publish_time;

        /**
         * Time strings come in pairs with a _utc variant; nothing here converts between them.
         */
        public String adopted_time;

        public String adopted_time_utc;

        public int adopted_comment_id;

        public int amount;

        public int amount_status;

        public int image_count;

        public String ask_time;

        public String ask_time_utc;

        /**
         * ismaster and isadmin are int flags, not booleans.
         */
        public int ismaster;

        public List<Image> three_image;

        public String title;

        public String content_summary;

        public Image user_headpic;

        public String user_nickname;

        public String user_id;

        public int circle_id;

        public Image first_image;

        public int isadmin;
    }

}
