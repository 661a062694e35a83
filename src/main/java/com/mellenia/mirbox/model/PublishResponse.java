/*
 * Holds a publish result: guid, guid_time, comment_id, audit switch and status ints, and show_msg.
 */
package com.mellenia.mirbox.model;

public class PublishResponse {

    public String guid;

    public String guid_time;

    public String extend_return;

    public int comment_id;

    public int audit_switch;

    public int audit_status;

    public String show_msg;
}
