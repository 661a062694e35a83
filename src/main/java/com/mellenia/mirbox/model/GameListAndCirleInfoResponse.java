/*
 * Holds a game list in which each entry joins game fields with its circle's stats and follow
 * state. Entries sort by name initial, ignoring case.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameListAndCirleInfoResponse implements Serializable {
    public List<GameAndCirleInfo> game_list = new ArrayList<>();
    public String extend_return;

    /**
     * Inner (non-static) class, so constructing one directly needs an enclosing response instance.
     */
    public class GameAndCirleInfo implements Serializable,Comparable<GameAndCirleInfo> {
        public int game_id;
        public String game_name;
        public String game_name_initial;
        public String game_logo;
        public String game_background;/*下载详情界面用的*/
        public String game_background_web;/*游戏列表界面用的*/
        public int circle_id;/*圈子ID，如果没有 则填写0*/
        public String circle_name;
        public String circle_logo;/*圈子logo*/
        public int is_follow;/*是否关注*/
        public int count_follow;/*关注数量*/
        public String count_follow_see;
        public int count_post;/*话题（帖子）数量*/
        public String count_post_see;

        @Override
        public int compareTo(GameAndCirleInfo item) {
            // A null initial sorts before any non-null initial; two null initials compare equal.
            if (this.game_name_initial == null || item.game_name_initial == null)
                return this.game_name_initial == null ? (item.game_name_initial == null ? 0 : -1) : 1;
            // Lowercases both initials in place before comparing, so a sort leaves every compared
            // initial lowercase; for example, "B" against "a" becomes "b" against "a".
            this.game_name_initial=this.game_name_initial.toLowerCase();
            item.game_name_initial=item.game_name_initial.toLowerCase();
            // String.compareTo returns the char difference here, so "b" against "a" gives 1 and
            // the first entry sorts after the second.
            return this.game_name_initial.compareTo(item.game_name_initial);
        }

    }
}
