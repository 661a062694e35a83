/*
 * Describes one topic; each post and follow count comes both as an int and as a separate string.
 */
package com.mellenia.mirbox.model;

public class Topic {
    public int topic_id;
    public int topic_type;
    public String topic;
    public String count_post_see;
    public int count_post;
    public String count_follow_see;
    public int count_follow;
    public String topic_logo;
}
