/*
 * One authorization record: its log id, creation time, account id and name, an integer status, and
 * the start and end of the authorization period.
 */
package com.mellenia.mirbox.model;

public class AuthAccount {

    public String auth_log_idx;
    public String create_time;
    public String sndaid;
    public String displayname;
    public int beauth_status;
    public String start_time;
    public String end_time;
}
