/*
 * List of game areas, each an area id and an area name, both held as strings.
 */
package com.mellenia.mirbox.model;

import java.util.List;

public class AuthGameAreaResponse {
    public List<AuthGameAreaItem> data_list;
    public class AuthGameAreaItem {
        public String area_id;
        public String area_name;
    }
}
