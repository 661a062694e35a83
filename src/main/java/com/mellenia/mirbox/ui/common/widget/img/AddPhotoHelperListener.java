/*
 * Events that AddPhoto and AddPhotoSelectorQQ receive as PhotoListAdapter's listener: tapping the
 * add entry, tapping or long-pressing a photo, and removing one.
 */
package com.mellenia.mirbox.ui.common.widget.img;

import androidx.recyclerview.widget.RecyclerView;

public interface  AddPhotoHelperListener  {
    void  onAddClick(RecyclerView.ViewHolder viewHolder);
    
    void  onItemClick(RecyclerView.ViewHolder viewHolder);
    
    void  onItemLongPress(RecyclerView.ViewHolder viewHolder);

    void  onItemRemoved(RecyclerView.ViewHolder viewHolder, PhotoItem item);
}
