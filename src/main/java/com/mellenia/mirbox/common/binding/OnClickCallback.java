/*
 * No-argument click callback that the binding adapters call after debouncing.
 */
package com.mellenia.mirbox.common.binding;

public interface OnClickCallback {

    public void onClicked();

}
