/*
 * One page of comments a user received, with a count and the page's last id. Each entry pairs a
 * comment's content and inactive flag with those of its parent comment. It also carries amount
 * fields and the resource the comment belongs to: type, title, summary, images, topics and times.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserReceiveCommentListResponse implements Serializable {
	public int count;
	public String return_page_lastid;
	public List<Comment_list> data_list = new ArrayList<Comment_list>();

	public class Comment_list implements Serializable{
		public String user_id;
		public String user_nickname;
		public Image headpic;
		public int is_god;
		public int is_starter;
		public int is_circlemaster;
		public int is_official;
		public int comment_id;
		public String resource_id;
		public List<DetailCContent> comment_parent_content;
		public int amount;
		public int amount_type;
		public int amount_status;
		public int comment_parent_inactive;
		public int comment_parent_id;
		public List<DetailCContent> comment_content;
		public int comment_inactive;
		public List<Integer> circle_ids;
		public List<String> circle_names;
		public int resource_type;
		public Image resource_first_image;
		public List<Image> resource_three_image;
		public String resource_title;
		public String resource_content_summary;
		public String publish_time;
		public String create_time;
		public List<String> topic_list;
		public List<Integer> topic_type;

		/**
		 * This class is nested inside Comment_list as an inner class, so creating one needs a
		 * Comment_list instance. It is a separate type from UserCommentListResponse.DetailCContent
		 * even though the fields are identical.
		 */
		public class DetailCContent implements Serializable{
            public String type;
            public String val;
            public String color;
            public String size;
            public List<Image> img;
        }
	}
	
}
