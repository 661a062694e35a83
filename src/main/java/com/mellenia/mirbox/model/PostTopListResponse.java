/*
 * Serializable list of UserResourceListResponse.Resource_list entries, with extend_return and a
 * count.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PostTopListResponse implements Serializable {

    /**
     * Starts as an empty ArrayList, so it stays non-null until reassigned.
     */
    public List<UserResourceListResponse.Resource_list> resource_list = new ArrayList<UserResourceListResponse.Resource_list>();

    public String extend_return;

    public int count;
}
