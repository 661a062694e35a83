/*
 * Serializable list of promotion items. Each item has a name, a description, an image, a trace id,
 * an open type, a ticket flag and a Promotion_url holding android, ios and generic url strings.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.List;

public class PromotionGoldResponse implements Serializable {

    public String extend_return;

    public List<PromotionItem> promotion_list;

    /**
     * Non-static inner classes: instances keep a reference to the outer response, which is
     * Serializable so they can be serialized along with it.
     */
    public class PromotionItem implements Serializable {

        public String promotion_name;

        public String promotion_desc;

        public Promotion_url promotion_url;

        public String promotion_image;
        public String ad_trace_id;

        public int promotion_url_open_type;

        public int promotion_url_isticket;


    }

    public class Promotion_url implements Serializable {

        public String android;
        public String url;
        public String ios;
    }
}
