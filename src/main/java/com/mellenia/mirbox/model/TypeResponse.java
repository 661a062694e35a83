/*
 * Lists menu entries, each with an id, type, name, image, per-platform URLs and new-message state,
 * plus a daily sign-in flag.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TypeResponse implements Serializable {
	public List<TypeInfo> menu_list = new ArrayList<TypeInfo>();
	public String extend_return;
	public int is_signed_daily;
	
	/**
	 * This is an inner, non-static class, as is TypeInfo, so an instance can only be created
	 * through an enclosing TypeResponse.
	 */
	public class AandIosUrl{
		public String android;
		public String ios;
	}
	
	public class TypeInfo{
		public int menu_id;
		public int menu_type;
		public String menu_name;
		public String menu_image;
		public AandIosUrl menu_url;
		public int menu_url_open_type;
		public int is_new_message;
		public String new_message_time;
	}
}
