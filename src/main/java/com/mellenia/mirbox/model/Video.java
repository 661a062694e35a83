/*
 * A video with a type, a source string and an Image.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;

public class Video implements Serializable {
    public String type;
    public String src;
    public Image img;
}
