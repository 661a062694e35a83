/*
 * Holds the experience level name and number and the experience total, all set as received.
 */
package com.mellenia.mirbox.model;

public class SignDailyResponse {

    public String user_experience_level_name;

    public int user_experience_level_number;

    public int user_experience;

    public int user_experience_next_precent; // 距离升级百分比
}
