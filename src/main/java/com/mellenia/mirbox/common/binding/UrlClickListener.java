/*
 * Callback that receives the text of a link the user tapped.
 */
package com.mellenia.mirbox.common.binding;

public interface UrlClickListener {

    /**
     * 点击某个链接
     */
    public void onUrlClick(String text);

}
