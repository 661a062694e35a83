/*
 * Serializable content block with a type, style fields, a text val, one Image, a src string,
 * __desc__ and external_url.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;

public class PostDetailContent  implements Serializable{

    public String type;
    public String size;
    public String color;
    public String align;

    public String val;
    public Image img;

    public String src;


    public String __desc__;

    public String external_url;
}
