/*
 * Holds a count and a list of default head images, each given as mark, original and small strings.
 */
package com.mellenia.mirbox.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认的头像列表
 */
public class DefaultHeadImgListResponse {
    @Override
    public String toString() {
        return "DefaultHeadImgListResponse{" +
                "count=" + count +
                ", headpic_list=" + headpic_list +
                '}';
    }

    public int count;
    /**
     * Starts as an empty list, so reads see a non-null list unless the field is reassigned.
     */
    public List<DefaultHeadImg> headpic_list =new ArrayList<>() ;

    public static class DefaultHeadImg {
        /**
         * Prints all three strings, quoted.
         */
        @Override
        public String toString() {
            return "DefaultHeadImg{" +
                    "mark='" + mark + '\'' +
                    ", original='" + original + '\'' +
                    ", small='" + small + '\'' +
                    '}';
        }

        public String mark;
        public String original;
        public String small;
    }
}
