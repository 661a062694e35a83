/*
 * Serializable page that reuses UserResourceListResponse.Resource_list entries, with a count,
 * first_page_time and return_page_lastid.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PostMixHotResponse implements Serializable {

    /**
     * Starts as an empty ArrayList, so an unfilled response reads as empty rather than null.
     */
    public List<UserResourceListResponse.Resource_list> resource_list = new ArrayList<UserResourceListResponse.Resource_list>();

    public int count;

    //  开始时间
    public String first_page_time;

    // 本结束标记，传递到下一页，便于取得下一页
    public String return_page_lastid;
}
