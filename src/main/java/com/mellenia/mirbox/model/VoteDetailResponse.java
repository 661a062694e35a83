/*
 * Full detail of one vote post: vote type, totals, time window, options in vote_json, body
 * content, author, like and reward users, counts and share URL. The vote_json, content, like_users
 * and reward_users lists start empty when the object is constructed, while topic_list and
 * topic_type start null.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VoteDetailResponse implements Serializable{
	
	public int vote_type;
	public int vote_total;
	public int is_best;
	public int vote_person_time;
	public String title;
	public String publish_time;
    public List<VoteContent> vote_json = new ArrayList<VoteContent>();
    public List<PostDetailContent> content = new ArrayList<PostDetailContent>();
    public String out_url;
    public String vote_begin_time;
    public String vote_end_time;
    public int vote_limit;
    public Image first_image;
	public String local_time_server;
	public String circle_ids;
	public String extend_return;
	public List<UserItem> like_users = new ArrayList<UserItem>();
	public List<UserItem> reward_users = new ArrayList<UserItem>();
	public int count_reward;
	/**
	 * is_can_comment starts at 1, unlike the other int fields, which default to 0.
	 */
	public int is_can_comment = 1;
	
	public int is_like; 
	public int count_like;
	public int count_read;
	public int count_reply;
	public int status;
	public int resource_type;
    public List<String> topic_list;
    /**
     * topic_type here is a list of strings, while in UserResourceListResponse it is a list of
     * Integers.
     */
    public List<String> topic_type;
    public UserItem resource_user;
    public int amount_type;
    public int amount_status;
    public int amount;
    public String content_summary;
    public int content_type;
    public String content_html;
    public String share_url;

    public class VoteContent implements Serializable{
		public String content;
		public Image img;
		public int vote_count;
		public int is_vote;
		public int vote_id;
	}
}
