/*
 * Serializable holder of an image's variant strings (src, size versions, original) plus a
 * description and a file_type.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;

public class Image implements Serializable {
    public String src;
    public String large;
    public String middle;
    public String small;
    public String square;

    public String original;

    public String description;

    public String file_type;

    /**
     * String constants to compare with file_type; file_type itself is a plain String and is not
     * limited to these values.
     */
    public static class FileType {
        //长图
        public static final String ImageLong = "img_long";
        public static final String Gif = "gif";
    }
}
