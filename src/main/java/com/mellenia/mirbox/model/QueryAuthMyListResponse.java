/*
 * Holds a list of authorization entries, each with a log index, phone, display name, sndaid,
 * create, start and end times, and an int beauth_status.
 */
package com.mellenia.mirbox.model;

import java.util.List;

public class QueryAuthMyListResponse {
    public List<AuthMyListItem> data_list;

    public class AuthMyListItem {
        public String auth_log_idx;
        public String phone_be_authorized;
        public String displayname;
        public String sndaid;
        public String create_time;
        public String start_time;
        public String end_time;
        public int beauth_status;
    }
}
