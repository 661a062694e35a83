package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.List;

public class GetNoticeResponse {

    public List<BoardItem> data_list;

    /**
     * Non-static inner class, so each BoardItem holds a reference to its enclosing
     * GetNoticeResponse.
     */
    public class BoardItem {
        public int notice_id;
        public String title;
        public String content;

        public String ad_trace_id;

        public int board_type;
        public int circle_id;

        public int url_open_type;
        public int ticket_type;
        //链接地址
        public RedirectUrl redirect_url;
    }

    /**
     * Also non-static. It carries separate android, ios and generic url strings. Serializable, as
     * UserResourceListResponse.Resource_list holds one.
     */
    public class RedirectUrl implements Serializable {
        public String android;
        public String ios;
        // 链接地址
        public String url;
    }
}
