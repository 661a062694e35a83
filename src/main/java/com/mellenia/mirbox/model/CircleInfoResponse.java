/*
 * Serializable circle profile: name, logo, background, font color, follow and post counts, game,
 * follow state, daily sign state and the user's experience level and progress.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;

public class CircleInfoResponse implements Serializable {
    public String circle_name;
    public String circle_logo;
    public String circle_imgback;
    public int default_circle_id;
    public int count_follow;
    public int count_post;
    public int default_game_id;
    public String circle_desc;
    public String circle_fontcolor;
    public String circle_begin_time;
    public String game_name;
    public int is_follow;

    public String count_follow_see;
    public String count_post_see;
    public String game_background;

    public int is_signed_daily;
    public int user_experience_level_number;
    public String user_experience_level_name;

    public int user_experience;
    public int user_experience_next_level = 0;
    /**
     * An int, so progress toward the next level holds whole numbers only.
     */
    public int user_experience_next_precent;
}
