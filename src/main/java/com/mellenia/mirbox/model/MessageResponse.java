/*
 * Serializable page of MessageExt entries, with a count, extend_return and return_page_lastid.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageResponse implements Serializable {

    public int count;

    public String extend_return;

    public String return_page_lastid;

    /**
     * Starts as an empty ArrayList, so reading it before any assignment gives no entries rather
     * than null.
     */
    public List<MessageExt> resource_list = new ArrayList<MessageExt>();
}
