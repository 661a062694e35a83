/*
 * One page of followed users, with a count and the page's last id. Like UserBlacklist, it extends
 * java.util.Observable, and so does each inner UserFollowInfo. Neither of them calls setChanged or
 * notifyObservers.
 */
package com.mellenia.mirbox.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class UserFollow extends Observable {
	public List<UserFollowInfo> follow_list = new ArrayList<UserFollow.UserFollowInfo>();
	public String return_page_lastid;
	public int count;
	public String extend_return;
	
	public class UserFollowInfo extends Observable{
		public String user_id;
		public String user_nickname;
		public Image headpic;
		public int is_follow;
		public int count_follow;
		public int count_fans;
		public String count_follow_see;
		public String count_fans_see;
	}
}
