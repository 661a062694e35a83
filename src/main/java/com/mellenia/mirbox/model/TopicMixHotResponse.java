/*
 * One page of resources that reuses UserResourceListResponse.Resource_list entries, plus a count
 * and the last id of the returned page.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.List;

public class TopicMixHotResponse implements Serializable {
	public int count;
	public List<UserResourceListResponse.Resource_list> resource_list;
	public String return_page_lastid;
	public String extend_return;

}
