/*
 * Holds discovery page game entries, each carrying id, texts, icon and banner images, redirect
 * address, display order and an image-format flag.
 */
package com.mellenia.mirbox.model;

import java.util.List;

/**
 * 发现页的游戏实体类
 */
public class DiscoveryGameResponse {
    /**
     * Null until assigned, unlike the lists in other models here that start empty.
     */
    public List<DiscoveryGame> contentList;

    @Override
    public String toString() {
        return "DiscoveryGameResponse{" +
                "contentList=" + contentList +
                '}';
    }

    public static class DiscoveryGame {
        public int contentId;
        public String logo;
        public String name;
        public String summary;
        public String icon;//icon
        public String banner;//banner
        public String redirectUrl;
        /**
         * Numeric here, while the ad entry keeps its order as a string.
         */
        public int order;
        public int imgFormat;//图片类型，0=icon，1=banner

        /**
         * Prints all nine fields, with strings quoted and ints unquoted.
         */
        @Override
        public String toString() {
            return "DiscoveryGame{" +
                    "contentId=" + contentId +
                    ", logo='" + logo + '\'' +
                    ", name='" + name + '\'' +
                    ", summary='" + summary + '\'' +
                    ", icon='" + icon + '\'' +
                    ", banner='" + banner + '\'' +
                    ", redirectUrl='" + redirectUrl + '\'' +
                    ", order=" + order +
                    ", imgFormat=" + imgFormat +
                    '}';
        }
    }
}
