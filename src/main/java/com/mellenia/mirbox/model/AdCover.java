/*
 * Serializable record of an ad cover's image URL, video URL and integer cover type code.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;

public class AdCover implements Serializable {
    public String ad_cover_url;
    public String ad_vedio_url;
    public int ad_cover_type;
}
