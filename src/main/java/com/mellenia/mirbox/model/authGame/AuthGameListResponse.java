/*
 * Holds a list of games, each with an id, a name and a logo string, plus string forms that print
 * every field.
 */
package com.mellenia.mirbox.model.authGame;

import java.util.List;

public class AuthGameListResponse {

    public List<GameInfo> gameList;

    @Override
    public String toString() {
        return "AuthGameListResponse{" +
                "gameList=" + gameList +
                '}';
    }

    /**
     * GameInfo is a non-static inner class, so creating one needs an enclosing
     * AuthGameListResponse instance.
     */
    public class GameInfo {
        public String gameId;
        public String gameName;
        public String gameLogo;

        @Override
        public String toString() {
            return "GameInfo{" +
                    "gameId='" + gameId + '\'' +
                    ", gameName='" + gameName + '\'' +
                    ", gameLogo='" + gameLogo + '\'' +
                    '}';
        }
    }
}
