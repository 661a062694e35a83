/*
 * Holds one game's detail: name, logo, media, developer, summary, tags, linked circle, and Android
 * client download settings nested under client_cfg.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;

public class GameDetailResponse implements Serializable {
    public static class Mobile_android_cfg implements Serializable{
        public String download_url;
        public String size;
        public String sort_index;
        public String schema;
        public String version;
    }
    public static class Client_cfg implements Serializable{
        /**
         * Null when absent, so reading download_url needs both client_cfg and mobile_android_cfg
         * checked first.
         */
        public Mobile_android_cfg mobile_android_cfg;
    }
    /**
     * Raw count kept beside download_num_see, its display string.
     */
    public int download_num;
    public String download_num_see;
    public String game_name;/*游戏名称*/
        public String game_logo;
    public String game_desc_vedio;
    public String game_developer; /*开发者*/

    public String game_summary;
    public String[] game_desc_imgs;
    public String game_background;

    public String game_tags;
    public int circle_id;
    public String circle_name;
    public String circle_logo;

    public String extend_return;
    public Client_cfg client_cfg;


}
