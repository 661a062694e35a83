/*
 * Lets a view holder change its look when a drag or swipe starts and ends.
 */
package com.mellenia.mirbox.ui.common.widget.img;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchHelperViewHolder {
    void onItemSelected(RecyclerView.ViewHolder viewHolder);
    void onItemClear(RecyclerView.ViewHolder viewHolder);
}
