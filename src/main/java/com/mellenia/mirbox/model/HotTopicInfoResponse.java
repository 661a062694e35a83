/*
 * Serializable holder of a page of topics: the topic list, return_page_lastid, a count and
 * extend_return.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.List;

public class HotTopicInfoResponse implements Serializable {

    public String return_page_lastid;

    public List<Topic_list> topic_list;

    /**
     * Non-static inner class, so each entry keeps a hidden reference to its HotTopicInfoResponse
     * and serializing an entry also writes that outer object, which therefore has to be
     * Serializable too.
     */
    public class Topic_list implements Serializable {
        public int topic_id;

        public String topic;

        public String topic_background;

        public String topic_logo;

        public int count_post;

        public int count_follow;

        public String count_post_see;

        public String count_follow_see;

        public int topic_type;

    }

    public String extend_return;

    public int count;
}
