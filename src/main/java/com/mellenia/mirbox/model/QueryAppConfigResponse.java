/*
 * Holds a list of typed key/value items and looks one up by its key.
 */
package com.mellenia.mirbox.model;

import java.util.List;

public class QueryAppConfigResponse {
    public List<Item> data_list ;

    public static class Item {
        public int type;
        public String key;
        public String value;

        @Override
        public String toString() {
            return "Item{" +
                    "type=" + type +
                    ", key='" + key + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }

    /**
     * Linear scan returning the first item whose key equals the argument, so with duplicate keys
     * the earliest wins; returns null when data_list is null or nothing matches. Because it calls
     * key.equals, a null argument throws NullPointerException, while an item with a null key is
     * simply skipped.
     */
    public Item getItem(String key) {
        if (data_list != null) {
            for (Item item : data_list) {
                if (key.equals(item.key)) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "QueryAppConfigResponse{" +
                "data_list=" + data_list +
                '}';
    }
}
