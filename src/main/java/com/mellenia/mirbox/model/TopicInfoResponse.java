/*
 * Holds the details of a single topic with no behavior: names, images, font color, description,
 * follow state and counts. Unlike Topic, topic_type here is a String, so the two classes are not
 * interchangeable.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;

public class TopicInfoResponse implements Serializable {
	public String topic_type;
	public String topic_name;
	public String topic_imghead;
	public String topic_imgback;
	public String topic_fontcolor;
	public int is_follow;
	public int count_follow;
	public int count_post;
	public String count_follow_see;
	public String count_post_see;
	public String extend_return;
	public String topic_user_name;
	public String topic_desc;
}
