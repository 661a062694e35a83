/*
 * Serializable list of ads with an extend_return string; each ad has an id, code, picture, title,
 * type code and a Url with separate links per platform.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.List;

public class AdListResponse implements Serializable {
    public String extend_return;
    public List<AdInfo> ad_data_list;

    /**
     * AdInfo and Url are non-static inner classes, so Java serialization of either one also writes
     * its enclosing AdListResponse.
     */
    public class AdInfo implements Serializable {
        public int ad_id;
        public String ad_code;
        public Image ad_picture;
        public String ad_title;
        public int ad_type;     //广告类型 0:图片,1:动态,3:文本
        public Url ad_url;
    }

    public class Url implements Serializable {
        public String url;
        public String ios;
        public String android;
    }

}
