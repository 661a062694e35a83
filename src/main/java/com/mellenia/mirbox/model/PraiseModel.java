/*
 * Page of PraiseModelData entries. Each entry joins a comment (ids, author flags, content blocks)
 * with the resource it belongs to (title, summary, images, amounts, topics, circles).
 */
package com.mellenia.mirbox.model;

import java.util.List;

public class PraiseModel {

    public String return_page_lastid;

    public int count;

    public List<PraiseModelData> data_list;

    public class ResourceContent {
    }

    public class PraiseModelData {

        public Image headpic;

        public int comment_id;

        public String create_time;

        /**
         * The is_ fields are int flags rather than booleans.
         */
        public int is_god;

        public int is_official;

        public int is_circlemaster;

        public int is_starter;

        public String resource_id;

        public String resource_title;

        public int resource_type;

        public String resource_content_summary;

        public Image resource_first_image;

        public List<Image> resource_three_image;

        public int amount;

        public int amount_type;

        public int amount_status;

        public String user_id;
        public String user_nickname;
        public String publish_time;


        /**
         * Both the comment and its parent content are lists of PraiseContentItem blocks, not plain
         * strings as in Post.
         */
        public List<PraiseContentItem> comment_content;

        public List<PraiseContentItem> comment_parent_content;

        /**
         * topic_list, topic_type, circle_ids and circle_names are separate lists; nothing here
         * checks that related lists have matching sizes.
         */
        public List<String> topic_list;

        public List<Integer> topic_type;

        public List<Integer> circle_ids;

        public List<String> circle_names;

    }
}
