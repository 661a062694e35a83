/*
 * Callback the photo adapter fires before handling an add tap, passing a string tag.
 */
package com.mellenia.mirbox.ui.common.widget.img;

public interface IOnViewPreClickListener {
    void onPreClick(String tag);
}
