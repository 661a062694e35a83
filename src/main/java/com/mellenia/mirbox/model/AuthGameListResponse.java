/*
 * List of games offered for authorization, each with an id, name, name initial and logo string.
 */
package com.mellenia.mirbox.model;

import java.util.List;

public class AuthGameListResponse {
    public List<AuthGame> data_list;

    public class AuthGame {
        public String game_id;
        public String game_name;
        public String game_name_initial;
        public String game_logo;
    }
}
