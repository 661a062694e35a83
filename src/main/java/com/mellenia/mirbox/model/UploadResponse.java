/*
 * Lists uploaded files as Items, each with its file type, size type and URL.
 */
package com.mellenia.mirbox.model;

import java.util.List;

public class UploadResponse {
    public List<Item> img_urls;

    /**
     * Holds constants for the filetype strings Jpeg, Mp4 and Gif. Item.filetype is a plain String
     * and is never checked against them here.
     */
    public static class FileType{
        public static final String Jpeg = "jpeg";
        public static final String Mp4 = "mp4";
        public static final String Gif = "gif";
    }

    public static class Item{
        public String filetype;
        public String sizetype;
        public String url;
    }
}
