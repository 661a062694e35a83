/*
 * Interface through which the photo widgets tell their owner about long presses, added photos and
 * removed photos.
 */
package com.mellenia.mirbox.ui.common.widget.img;

import android.view.View;

public interface AddImageCallback {
    public interface AfterCallback
    {
    }

    /**
     * 图片长按事件
     */
    void  onLongClick(  View view);
    
    void onImageAdded(PhotoItem photoItem, AfterCallback callback);
    
    void onImageRemoved(PhotoItem oldItem, AfterCallback callback);
}
