/*
 * Content block filled through chainable setters; each one sets type and returns this, so a block
 * can be built in one expression.
 */
package com.mellenia.mirbox.model;

public class SubjectPostContentItem {
    /**
     * 字段为text, gif, img, video
     */
    public String type;

    public String size;

    public String color;

    /**
     * text时放置值
     */
    public String val;

    /**
     * gif, img, video时放置封面图
     */
    public Image img;

    /**
     * gif, video时放置资源
     */
    public String src;

    /**
     * Sets only type and val; img and src keep any earlier values, so calling image() after
     * video() on one item leaves src set.
     */
    public SubjectPostContentItem text(String text) {
        type = "text";
        val = text;
        return this;
    }

    public SubjectPostContentItem gif(Image image, String src) {
        type = "gif";
        img = image;
        this.src = src;
        return this;
    }

    public SubjectPostContentItem image(Image image) {
        type = "img";
        img = image;
        return this;
    }

    /**
     * Example: new SubjectPostContentItem().video(cover, path) gives type "video", img cover and
     * src path.
     */
    public SubjectPostContentItem video(Image image, String video) {
        type = "video";
        img = image;
        src = video;
        return this;
    }
}
