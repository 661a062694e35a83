/*
 * Page of Post entries with count and return_page_lastid; resource_list stays null until assigned.
 */
package com.mellenia.mirbox.model;

import java.util.List;

public class SearchPostResponse {
    public String return_page_lastid;
    public int count;
    public List<Post> resource_list;
}
