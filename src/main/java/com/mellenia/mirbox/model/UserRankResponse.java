/*
 * One page of a user ranking. data_list holds the ranked entries, and data_my holds a single entry
 * of the same type. Each entry has a rank number, user identity, flags, experience and level
 * values, a best-post count and an adopted count.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserRankResponse implements Serializable {
	public int count;
	public String return_page_lastid;
	public List<UserRankInfo> data_list = new ArrayList<UserRankInfo>();
	public UserRankInfo data_my;
	public String extend_return;

	public class UserRankInfo implements Serializable{
		public int rank_no;
		public String user_id;
		public String user_nickname;
		public Image headpic;
		public int is_god;
		public int is_circlemaster;
		public int is_official;
		public int user_experience;
		public int user_experience_level_number;
		public String user_experience_level_name;
		public int user_experience_next_precent;
		public int user_best_post;
		public int user_adopted_count;
	}
}
