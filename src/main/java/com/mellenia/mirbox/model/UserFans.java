/*
 * One page of users for fan and follow lists, kept in separate fans_list and follow_list, with the
 * page's last id. It extends data binding's BaseObservable, but it has no bindable getters or
 * notify calls, so changing a field raises no binding events on its own.
 */
package com.mellenia.mirbox.model;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserFans extends BaseObservable {
	public String return_page_lastid;
	public List<UserFansInfo> fans_list = new ArrayList<UserFansInfo>();
	public List<UserFansInfo> follow_list = new ArrayList<UserFansInfo>();
	public String extend_return;

	public class UserFansInfo implements Serializable {
		public String user_id;
		public String user_nickname;
		public Image headpic;
		public int is_follow;
		public int sex;
		public int count_follow;
		public int count_fans;
		public String count_follow_see;
		public String count_fans_see;
	}
}
