/*
 * Serializable list of channels, each a channel id, a name and a circle id; the list starts empty.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChannelListResponse implements Serializable {

    public List<Channel> channel_list = new ArrayList<>();

    /**
     * Non-static inner class, so Java serialization of a Channel also writes its enclosing
     * ChannelListResponse.
     */
    public class Channel implements Serializable {

        public int channel_id;
        public String channel_name;
        public int circle_id;
    }
}
