/*
 * Holds a game list whose items sort by name initial, with null initials first.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameListResponse implements Serializable {
    public List<GameItem> game_list = new ArrayList<>();


    /**
     * Inner (non-static) class, so direct construction needs an enclosing GameListResponse.
     */
    public class GameItem implements Serializable,Comparable<GameItem> {
        public int game_id;
        public String game_name;
        public String game_name_initial;
        public String game_logo;
        public int is_follow;/*是否关注*/

        @Override
        public int compareTo(GameItem item) {
            // A null initial sorts before any non-null initial; two nulls compare equal.
            if (this.game_name_initial == null)
                return item.game_name_initial == null ? 0 : -1;
            if (item.game_name_initial == null)
                return 1;

            // Case-sensitive, unlike the entry in GameListAndCirleInfoResponse: "B" (66) sorts
            // before "a" (97).
            return this.game_name_initial.compareTo(item.game_name_initial);
        }
    }
}
