/*
 * Page of User entries in follow_list with count and return_page_lastid; the list starts null.
 */
package com.mellenia.mirbox.model;

import java.util.List;

public class SearchUserResponse {
    public int count;

    public String return_page_lastid;

    public List<User> follow_list;
}
