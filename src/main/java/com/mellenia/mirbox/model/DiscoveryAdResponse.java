/*
 * Holds the discovery page banner entries, each with name, summary, logo, order, image url and
 * redirect address as strings.
 */
package com.mellenia.mirbox.model;

import java.util.List;

/**
 * 发现页面Banner实体类
 */
public class DiscoveryAdResponse {
    /**
     * No initial value, so it is null until assigned, and toString then prints adList=null.
     */
    public List<DiscoveryAd> adList;

    @Override
    public String toString() {
        return "DiscoveryAdResponse{" +
                "adList=" + adList +
                '}';
    }

    public static class DiscoveryAd {
        public String name;//名称|文案
        public String summary;//摘要|文案
        public String logo;//logo|图片url
        /**
         * Kept as a string even though it holds an int, so sorting by it needs parsing first;
         * compared as text, "10" sorts before "9".
         */
        public String order;//序号（存 int 类型）
        public String url;//url|图片url
        public String redirectUrl;//跳转地址

        @Override
        public String toString() {
            return "DiscoveryAd{" +
                    "name='" + name + '\'' +
                    ", summary='" + summary + '\'' +
                    ", logo='" + logo + '\'' +
                    ", order='" + order + '\'' +
                    ", url='" + url + '\'' +
                    ", redirectUrl='" + redirectUrl + '\'' +
                    '}';
        }
    }
}
