/*
 * Home-page columns, three levels deep: the response lists columns, each column lists games, and
 * each game lists tag values. Every level is a static nested class with public fields and a
 * toString that includes the level below, so printing the response prints the whole tree. Columns
 * carry integer columnFormat and pictureFormat codes. Games carry display URLs, a description, a
 * package name, and startup and download URLs.
 */
package com.mellenia.mirbox.model;

import java.util.List;

public class BoxHomeIndexColumnResponse {

    public static class IndexColumn {
        /**
         * Each GameList instance describes one game; a column's gameList is a List of them.
         */
        public static class GameList {
            public static class TagValueInfo {
                public String tagValueId;

                public String tagValue;

                @Override
                public String toString() {
                    return "TagValueInfo{" +
                            "tagValueId='" + tagValueId + '\'' +
                            ", tagValue='" + tagValue + '\'' +
                            '}';
                }
            }

            public String gameId;

            public String gameName;

            public String gameIconUrl;

            public String gameCoverUrl;

            /**
             * gameCornerMarkUrl and cornerMarkUrl are two separate fields, and toString prints
             * both.
             */
            public String gameCornerMarkUrl;

            public List<TagValueInfo> tagValueList;

            public String description;

            public String cornerMarkUrl;

            public String packageName;

            public String startupUrl;

            public String downloadUrl;

            @Override
            public String toString() {
                // String fields are wrapped in single quotes, so a null field prints as 'null',
                // just like the text "null" would.
                return "GameList{" +
                        "gameId='" + gameId + '\'' +
                        ", gameName='" + gameName + '\'' +
                        ", gameIconUrl='" + gameIconUrl + '\'' +
                        ", gameCoverUrl='" + gameCoverUrl + '\'' +
                        ", gameCornerMarkUrl='" + gameCornerMarkUrl + '\'' +
                        ", tagValueList=" + tagValueList +
                        ", description='" + description + '\'' +
                        ", cornerMarkUrl='" + cornerMarkUrl + '\'' +
                        ", packageName='" + packageName + '\'' +
                        ", startupUrl='" + startupUrl + '\'' +
                        ", downloadUrl='" + downloadUrl + '\'' +
                        '}';
            }
        }

        public String columnId;

        public String columnName;

        /**
         * Null unless set, in which case IndexColumn.toString prints "gameList=null".
         */
        public List<GameList> gameList;

        /**
         * Both format codes are ints and stay 0 when they are absent from the data.
         */
        public int columnFormat;

        public int pictureFormat;

        @Override
        public String toString() {
            return "IndexColumn{" +
                    "columnId='" + columnId + '\'' +
                    ", columnName='" + columnName + '\'' +
                    ", gameList=" + gameList +
                    ", columnFormat=" + columnFormat +
                    ", pictureFormat=" + pictureFormat +
                    '}';
        }
    }

    public List<IndexColumn> indexColumnList;

    @Override
    public String toString() {
        return "BoxHomeIndexColumnResponse{" +
                "indexColumnList=" + indexColumnList +
                '}';
    }
}
