package com.mellenia.mirbox.model;

/**
 * All three fields may be null and carry no defaults.
 */
public class Video {
    public String type;
    public String src;
    public Image img;
}
