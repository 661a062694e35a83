/*
 * Receives the results that the bridge activities relay: album picks, deletions made in the
 * preview, and camera captures, each as raw activity-result arguments.
 */
package com.mellenia.mirbox.ui.common.widget.img;

import android.content.Intent;

public interface AddImgGoOtherCallback
{
    void onAlbumResult(int requestCode, int resultCode, Intent data);
    
    void onDeleteResult(int requestCode, int resultCode, Intent data);

    void onCameraResult(int requestCode, int resultCode, Intent data);
    
}
