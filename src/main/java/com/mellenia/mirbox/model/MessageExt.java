/*
 * Holds one resource entry: the publishing user, title and summary, images, counts, channel and
 * circle ids, plus question and vote fields such as vote options, reward amount and an adopted
 * comment with its rich content.
 */
package com.mellenia.mirbox.model;

import java.util.List;

public class MessageExt {
    public String resource_id;
    public int status;
    public int media_type;

    public int amount_type;

    public int image_count;
    public List<Image> three_image;

    /**
     * Each count comes as an int and a _see string; the string is a separate display form and is
     * not derived from the int here.
     */
    public int count_like;
    public String count_like_see;
    public int count_read;
    public String count_read_see;
    public int count_reply;
    public String count_reply_see;


    public String data_version;
    public int resource_type;
    public Image user_headpic;
    public String user_nickname;
    public String user_id;
    public String title;
    public String content_summary;
    public Image first_image;
    public String publish_time;
    public int is_god;

    public String local_time_server;

    public String channel_name;

    public int channel_id;

    /**
     * circle_ids and topic_type are int arrays while topic_list is a String array; nothing here
     * links entries across them.
     */
    public int[] circle_ids;

    public int[] topic_type;

    //提问字段
    public String ask_time;
    public int vote_type;
    public String vote_begin_time;
    public String vote_end_time;
    public int vote_total;
    public int vote_person_time;
    /**
     * Reuses VoteDetailResponse.VoteContent for the vote options.
     */
    public List<VoteDetailResponse.VoteContent> vote_json;
    public String adopted_time;
    public int amount_status;
    public int amount;

    public int is_circlemaster;

    public int adopted_comment_id;
    public List<CommentContent> adopted_comment_content;
    public String adopted_comment_nickname;
    public int adopted_comment_user_id;
    public String[] topic_list;

    public int open_type;

    public int topic_count_follow;

    public String topic_count_follow_see;

    /**
     * Non-static inner class, so an instance needs an enclosing MessageExt; it has the same fields
     * as Post.DetailCContent and PraiseContentItem without sharing a type with them.
     */
    public class CommentContent {
        public String type;
        public String size;
        public String color;
        public String val;
        public List<Image> img;
    }

}
