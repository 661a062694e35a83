/*
 * One page of users who voted, each with profile details, follow counts, a signature and a vote
 * time. data_list starts as an empty list rather than null.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VoteUsersResponse implements Serializable {
	public class VoteUser implements Serializable {
		public String user_id;
		public String user_nickname;
		public Image headpic;
		public int count_follow;
		public int count_fans;
		public int is_follow;
		public String sign_str;
		public String vote_time;
	}

    public int count;
	public String return_page_lastid;
	public List<VoteUser> data_list = new ArrayList<>();
	public String extend_return;
}
