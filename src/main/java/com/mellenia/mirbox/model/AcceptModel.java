/*
 * Holds one page of adoption records as plain public fields: a cursor string for the next page, a
 * count and a list of entries. Each entry combines the commenting user's role flags, the reward
 * amount and its state, and a summary of the post that the comment belongs to, with that post's
 * circles and topics.
 */
package com.mellenia.mirbox.model;

import java.util.List;

public class AcceptModel {
    public String return_page_lastid;
    public int count;
    public List<AcceptModelData> data_list;

    /**
     * This is a non-static inner class, so code that builds one directly needs an enclosing
     * AcceptModel instance.
     */
    public class AcceptModelData {
        public Image headpic;
        public String user_id;
        public String user_nickname;
        public int comment_id;
        public int is_god;  //是否大神
        public int is_starter; //是否楼主
        public int is_official; //是否官方
        public int is_circlemaster; //是否圈主
        public int amount;
        public int amount_status; //采纳状态 0：未采纳，1：采纳成功
        public String publish_time; //发布时间

        public String resource_id;
        public int resource_type;
        public String resource_content_summary; //那贴文
        public String resource_title; //那贴文的标题
        public Image resource_first_image; //贴文的图片
        public List<Image> resource_three_image; //贴文的图片
        public String create_time;

        public List<String> circle_names; //圈子名称
        public List<Integer> circle_ids; //圈子Id
        public List<String> topic_list;
        public List<Integer> topic_type;
        public int amount_type; //奖励类型

        /**
         * Both comment bodies are lists of PraiseContentItem rather than plain strings.
         */
        public List<PraiseContentItem> comment_parent_content;
        public List<PraiseContentItem> comment_content;
    }
}
