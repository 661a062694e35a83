/*
 * One page of comments written by a user, with a count and the page's last id. Each Comment_list
 * entry carries the commenter, the parent comment's author and content, the commented resource,
 * like counts, and circle ids and names. Comment bodies are lists of DetailCContent pieces, each
 * with a type, value, color, size and images.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserCommentListResponse implements Serializable {
	public int count;
	public List<Comment_list> comment_list = new ArrayList<Comment_list>();
	public String return_page_lastid;

	public class Comment_list implements Serializable{
		public String user_id;
		public String user_nickname;
		public Image headpic;
		public int is_god;
		public int is_starter;
		public int is_circlemaster;
		public int is_official;
		public String parent_user_id;
		public String parent_user_nickname;
		public Image parent_user_headpic;
		public int comment_id;
		public String comment_user_id;
		public String comment_user_nickname;
		public Image comment_headpic;
		public int parent_id;
		public int inactive;
		public String resource_id;
		public String resource_title;
		public int resource_type;   
		public int count_like;
		public String create_time;
		public String count_like_see;
		/**
		 * content and parent_content use this file's DetailCContent. It is a different type from
		 * the same-named classes in UserReceiveCommentListResponse and UserResourceListResponse,
		 * even though the fields match.
		 */
		public List<DetailCContent> content;
		public List<DetailCContent> parent_content;
		public List<Integer> circle_ids;
		public List<String> circle_names;
	}
	
	public class DetailCContent implements Serializable{
		public String type;
		public String val;
		public String color;
		public String size;
		public List<Image> img;
	}
	
}
