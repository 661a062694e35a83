/*
 * Result of adding a post: every field of a resource-list entry, plus a show_msg text.
 */
package com.mellenia.mirbox.model;

public class AddPostResponse extends UserResourceListResponse.Resource_list {

    public String show_msg;
}
