/*
 * One content block: type, size, color, a text val, an image list and a src string.
 */
package com.mellenia.mirbox.model;

import java.util.List;

public class PraiseContentItem {
    public String type;
    public String size;
    public String color;
    public String val;
    public List<Image> img;
    public String src;
}
