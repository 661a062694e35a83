/*
 * Serializable list of banners with an extend_return string; each banner has an id, name, type,
 * open-type code, per-platform link and image string.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BannerResponse implements Serializable {
    public String extend_return;

    /**
     * Starts as an empty list, so readers get an empty list rather than null when nothing replaces
     * it.
     */
    public List<Banner> ad_list = new ArrayList<>();

    /**
     * Banner is static, but UrlBanner is a non-static inner class, so serializing a Banner's
     * ad_url also writes the BannerResponse that encloses that UrlBanner.
     */
    public static class Banner implements Serializable {

        public int ad_id;
        public String ad_name;

        public String ad_type;
        public int ad_url_open_type;

        public UrlBanner ad_url;
        public String ad_image;

    }

    public class UrlBanner implements Serializable {

        public String android;
        public String ios;
    }

    public class ImageBanner {

        public String android;
        public String ios;
    }
}
