/*
 * Holds one resource or comment entry as listed by SearchPostResponse: ids, titles, counts and
 * comment texts.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.List;

public class Post {


    public String resource_id;
    public int resource_type;
    public String last_update_time;

    /**
     * circle_ids is a String array here, unlike the int arrays in MessageExt.
     */
    public String[] circle_ids;

    public int search_key_hit_type;

    public int status;

    public int comment_id;

    public int count_like;

    public int count_reply;
    public String count_like_see;
    public String count_reply_see;

    public String out_url;

    /**
     * Comment content fields here are plain Strings; the rich-content block shape is modelled
     * separately by DetailCContent.
     */
    public String adopted_comment_content;

    public String resource_content_summary;
    public int adopted_comment_id;
    public int comment_parent_id;
    public String resource_title;
    public int media_type;
    public String comment_content;
    public String comment_parent_content;

    /**
     * Static nested and Serializable, so it can be used without a Post; its fields match
     * MessageExt.CommentContent.
     */
    public static class DetailCContent implements Serializable {
        public String type;
        public String size;
        public String color;
        public String val;

        public List<Image> img;
    }

}
