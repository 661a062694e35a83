/*
 * Page of Topic entries with return_page_lastid and extend_return; topic_list starts null.
 */
package com.mellenia.mirbox.model;

import java.util.List;

public class SearchTopicResponse {
    public List<Topic> topic_list;
    public String return_page_lastid;
    public String extend_return;
}
