/*
 * Holds one page of comments plus paging markers. Each comment carries author flags, the parent
 * comment's author details, and rich content pieces for both itself and its parent.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentList {
    public List<CommentResponse> comment_list = new ArrayList<>();
    public int current_page_index;/*当前页码*/
    public String return_page_lastid;/*下一页id*/
    public int count;/*数量*/
    public String extend_return;
    public int return_page_lastid_forward;
    /**
     * Inner (non-static) class, so code that constructs one directly needs an enclosing
     * CommentList instance; the same holds for DetailCContent inside it.
     */
    public class CommentResponse implements Serializable{
        public int comment_id;
        public int parent_id;
        public int floor_id;
        public int is_god;//是否大神
        public int is_official;//是否官方
        public int is_circlemaster;
        public String files_size;
        public String files_type;
        public String files_url;
        public int is_starter;//是否楼主
        public int is_best = 0;//是否精选
        public String user_id;
        public String nickname;
        public int parent_is_god;//父评论是否大神
        public int parent_is_circlemaster;//父是否是圈主
        public Image parent_user_headpic;
        public String parent_user_id;
        public String parent_user_nickname;
        public Image headpic;
        public String create_time;
        public String title;
        public int count_like;
        public String count_like_see;
        public int is_like;
        public int inactive;
        /**
         * Content of the replied-to comment, split into typed pieces in the same DetailCContent
         * shape as content.
         */
        public List<DetailCContent> parent_content;
        public List<DetailCContent> content;

        /**
         * One content piece with a type tag, a string value, color and size strings and an image
         * list.
         */
        public class DetailCContent implements Serializable{
            public String type;
            public String val;
            public String color;
            public String size;
            public List<Image> img;
        }
    }
}
