/*
 * Page of @-mention post items with a next-page cursor and a count; the list starts empty, and the
 * item class declares no fields.
 */
package com.mellenia.mirbox.model;

import java.util.ArrayList;
import java.util.List;

public class AtMessagePostModel {
    public String return_page_lastid;
    public int count;
    public List<AtMessagePostItem> resource_list = new ArrayList<>();

    public class AtMessagePostItem {

    }
}
