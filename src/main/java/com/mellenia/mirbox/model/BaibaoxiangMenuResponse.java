/*
 * Menu entries, plus an extend_return string. Each entry has an id, code, name and logo, integer
 * codes for service, URL-open and ticket type, and download and open links that reuse
 * PromotionGoldResponse.Promotion_url.
 */
package com.mellenia.mirbox.model;

import java.util.List;

public class BaibaoxiangMenuResponse {
    public String extend_return;
    public List<BaibaoxiangMenu> data_list;

    public class BaibaoxiangMenu {
        public int menu_id;
        public String menu_code;
        public String menu_name;
        public Image menu_logo;
        public int service_type;
        public int url_open_type;
        public int ticket_type;
        /**
         * download_url and url share the same link type, so each can hold its own set of link
         * values.
         */
        public PromotionGoldResponse.Promotion_url download_url;
        public PromotionGoldResponse.Promotion_url url;
    }
}
