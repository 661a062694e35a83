/*
 * One page of blocked users, with a total count and the last id of the page. It extends
 * java.util.Observable, but none of its code calls setChanged or notifyObservers. The outer
 * toString embeds each entry's own toString through the list's toString, so logging one page shows
 * every user.
 */
package com.mellenia.mirbox.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class UserBlacklist extends Observable {
	public int total_count;
	public String return_page_lastid;
	public List<UserBlacklistInfo> user_list = new ArrayList<UserBlacklist.UserBlacklistInfo>();
	
	/**
	 * This inner, non-static class also extends Observable without notifying. Each instance is
	 * tied to an enclosing UserBlacklist.
	 */
	public class UserBlacklistInfo extends Observable{
		public String user_id;
		public String user_nickname;
		public Image headpic;
		public int is_follow;
		public int count_follow;
		public int count_fans;
		public String count_follow_see;
		public String count_fans_see;

		@Override
		public String toString() {
			return "UserBlacklistInfo{" +
					"user_id='" + user_id + '\'' +
					", user_nickname='" + user_nickname + '\'' +
					", headpic=" + headpic +
					", is_follow=" + is_follow +
					", count_follow=" + count_follow +
					", count_fans=" + count_fans +
					", count_follow_see='" + count_follow_see + '\'' +
					", count_fans_see='" + count_fans_see + '\'' +
					'}';
		}
	}

	@Override
	public String toString() {
		return "UserBlacklist{" +
				"return_page_lastid='" + return_page_lastid + '\'' +
				", total_count=" + total_count +
				", user_list=" + user_list +
				'}';
	}
}
