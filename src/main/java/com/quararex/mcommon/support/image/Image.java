package com.quararex.mcommon.support.image;

import java.io.Serializable;

/**
 * An image to show or upload: where it is (a local path or content URI, and/or a network URL) and what
 * kind it is.
 */
public class Image implements Serializable {

    /** Local file path or content URI. */
    public String path;
    /** Network URL. */
    public String url;
    /** 0 for an ordinary picture; other values mark pictures that carry a link. */
    public int type;
    /** Format hint, e.g. "gif" or "img_long" (a very tall picture). */
    public String format;

    /** The location to load the image from: the local path when there is one, else the URL. */
    public String getSource() {
        return path != null && !path.isEmpty() ? path : url;
    }
}
