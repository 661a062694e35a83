/*
 * Home-page banner list. Each banner holds a banner id, game id, picture URL and link URL as
 * strings. The outer toString prints the nested banners through their own toString.
 */
package com.mellenia.mirbox.model;

import java.util.List;

public class BoxHomeBannerResponse {

    public static class BoxHomeBanner {

        public String bannerId;

        public String gameId;

        public String picUrl;

        public String linkUrl;

        @Override
        public String toString() {
            return "BoxHomeBanner{" +
                    "bannerId='" + bannerId + '\'' +
                    ", gameId='" + gameId + '\'' +
                    ", picUrl='" + picUrl + '\'' +
                    ", linkUrl='" + linkUrl + '\'' +
                    '}';
        }
    }

    /**
     * Has no default, so it stays null unless it is set or deserialized; toString then prints
     * "bannerList=null".
     */
    public List<BoxHomeBanner> bannerList;

    @Override
    public String toString() {
        return "BoxHomeBannerResponse{" +
                "bannerList=" + bannerList +
                '}';
    }
}
