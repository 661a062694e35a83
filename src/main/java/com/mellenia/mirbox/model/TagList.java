/*
 * Holds tags in two forms: plain strings in tag_list, and Tag objects that pair a topic name with
 * an id in topic_list.
 */
package com.mellenia.mirbox.model;

import java.util.List;

public class TagList {
    public static class Tag {
        public String topic;
        public int topic_id;

        public Tag(){
        }
        public Tag(String topic){
            this.topic = topic;
        }
    }

    public List<String> tag_list;
    public List<Tag> topic_list;

}
