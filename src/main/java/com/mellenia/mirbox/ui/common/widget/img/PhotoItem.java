/*
 * Entry in the photo grid; isPhoto false marks the add placeholder, and uploading shows a progress
 * bar.
 */
package com.mellenia.mirbox.ui.common.widget.img;

import com.quararex.mcommon.support.image.Image;

import java.io.Serializable;

public class PhotoItem extends Image implements Serializable {
    public boolean isPhoto;
    public boolean uploading;
}
