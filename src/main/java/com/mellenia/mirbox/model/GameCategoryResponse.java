/*
 * Holds a list of game categories, each with a code, a name and a display order.
 */
package com.mellenia.mirbox.model;

import java.util.List;

public class GameCategoryResponse {
    public List<GameCategory> categoryList;

    @Override
    public String toString() {
        return "GameCategoryResponse{" +
                "categoryList=" + categoryList +
                '}';
    }

    public static class GameCategory {
        public String categoryCode;
        public String categoryName;
        public int order;

        /**
         * Takes the name first and the code second, opposite to the field order; order stays 0.
         */
        public GameCategory(String categoryName, String categoryCode) {
            this.categoryCode = categoryCode;
            this.categoryName = categoryName;
        }

        /**
         * Leaves every field at its default, for callers that fill the fields afterwards.
         */
        public GameCategory() {
        }

        @Override
        public String toString() {
            return "GameCategory{" +
                    "categoryCode='" + categoryCode + '\'' +
                    ", categoryName='" + categoryName + '\'' +
                    ", order=" + order +
                    '}';
        }
    }
}
