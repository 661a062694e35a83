/*
 * One page of users, each with an id, names, sex, follow state and counts. The head picture uses
 * its own Headpic type rather than the shared Image.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.List;

public class WeMediaUserResponse implements Serializable{
	public String return_page_lastid;
	public List<WeMediaUserItem> user_list;

	public class WeMediaUserItem implements Serializable{
		public String user_id;
		public String nickname;
		public String name;
		public Headpic headpic;
		public int sex;
		public int count_follow;
		public int count_fans;
		public String count_follow_see;
		public String count_fans_see;
		public int is_follow;

		/**
		 * Gives four size variants of the picture, each as a string.
		 */
		public class Headpic implements Serializable{
			public String original; 
			public String large; 
			public String middle; 
			public String small;
		}
	}
}
