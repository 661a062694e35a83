/*
 * One page of published resources, with a count and the page's last id. Resource_list is static,
 * so other responses such as TopicMixHotResponse reuse it without an outer instance. Each entry
 * carries the author, title, topics, summary, images or video, counts as both ints and strings,
 * circle ids, ad covers, vote data, amount fields and adopted-comment data.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.List;

public class UserResourceListResponse implements Serializable {
	public int count;
	public List<Resource_list> resource_list;
	public String return_page_lastid;

	public static class Resource_list implements Serializable{
		public String user_id;
		public String user_nickname;
		public Image user_headpic;
		public int is_god;
		public int is_starter;
		public int is_circlemaster;
		public int is_official;
		public String resource_id;
		public int resource_type;
		public String title;
		public List<String> topic_list;
		public List<Integer> topic_type;
		public String content_summary;
		public Image first_image;
		public List<Image> three_image;
		public Image cover_url;
		public int image_count;
		/**
		 * url_open reuses GetNoticeResponse.RedirectUrl, and url_open_type is kept next to it as a
		 * separate int.
		 */
		public GetNoticeResponse.RedirectUrl url_open;
		public int url_open_type;

		public Video first_video;
		public int count_read;
		public int count_reply;
		public int count_like;
		public int is_like;
		public int count_share;
		public String publish_time;
		public String ask_time;
		public String last_update_time;
		public String count_read_see;
		public String count_reply_see;
		public String count_like_see;
		public String count_share_see;
		public List<Integer> circle_ids;
		public List<AdCover> ad_cover;
		public  List<VoteDetailResponse.VoteContent> vote_json;
		public String out_url;

		public int vote_type;
		public String vote_begin_time;
		public String vote_end_time;
		public int vote_total;
		public int vote_person_time;
		public String data_version;
		public String local_time_server;
		public int media_type;
		public int is_best;
        public int amount_type;
        public int amount_status;
        public int amount;
        public String adopted_time;
        public String adopted_comment_user_id;
        public String adopted_comment_nickname;
        public int adopted_comment_id;
        public List<DetailCContent> adopted_comment_content;

		public String channel_name;

		public String circle_name_default;

		public int status;

		/**
		 * audit_status and dividerType both start at 0 when an entry is constructed, and nothing
		 * in this class sets them to anything else.
		 */
		public int audit_status = 0;

		public int dividerType = 0;
	}

	/**
	 * This class is static, unlike the inner DetailCContent classes in the comment responses, so
	 * adopted_comment_content can hold these without an outer instance.
	 */
	public static class DetailCContent implements Serializable{
		public String type;
		public String val;
		public String color;
		public String size;
		public List<Image> img;
	}
}
