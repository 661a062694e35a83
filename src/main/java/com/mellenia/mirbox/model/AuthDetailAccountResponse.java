/*
 * Details of one authorization: its start, end and creation times, the game and area by id and
 * name, a phone number and a lost_desc text. All values are kept as strings, including the ids.
 */
package com.mellenia.mirbox.model;

public class AuthDetailAccountResponse {

    public String start_time;
    public String end_time;
    public String create_time;

    public String area_name;
    public String game_id;
    public String game_name;
    public String area_id;
    public String phone_be_authorized;
    public String lost_desc;

}
