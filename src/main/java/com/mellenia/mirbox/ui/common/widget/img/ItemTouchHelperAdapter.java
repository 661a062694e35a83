/*
 * Receives drag moves and swipe dismissals from the touch callback, by adapter position.
 */
package com.mellenia.mirbox.ui.common.widget.img;

public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);
    void onItemDismiss(int position);
}
