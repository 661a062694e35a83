/*
 * Handles the choice made in AddPhoto's add dialog. The first entry requests the camera permission
 * and, once it is granted, opens the camera relay through AddPhotoPermissionCallback. Any other
 * entry opens the album relay.
 */
package com.mellenia.mirbox.ui.common.widget.img;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.cyriria.permission.PermissionUtil;
import com.mellenia.mirbox.common.widget.SelectDialog;

public class AddPhotoItemClickListener implements SelectDialog.OnItemClickListener<String>
{
    public final AddPhoto photo;
    
    /**
     * Both fields are read by AddPhotoPermissionCallback once the permission is granted or denied.
     */
    public final FragmentActivity activity;
    
    public AddPhotoItemClickListener(AddPhoto photo, FragmentActivity activity) {
        this.photo = photo;
        this.activity = activity;
    }
    
    
    @Override
    public void onItemClick(int position, String item)
    {
        // Position 0 matches the first dialog entry, the camera. The preClickListener event fires
        // before the permission request.
        if (position == 0)
        {
            if (AddPhoto.getPreClickListener(photo) != null)
            {
                AddPhoto.getPreClickListener(photo).onPreClick("AddPicFromCamera");
            }
            PermissionUtil.Builder builder = PermissionUtil.with(activity);
            builder.addPermission(Manifest.permission.CAMERA);
            builder.request(new AddPhotoPermissionCallback(this));
        } else
        {
            if (AddPhoto.getPreClickListener(photo) != null)
            {
                AddPhoto.getPreClickListener(photo).onPreClick("AddPicFromAlbum");
            }
            // The album limit is the space still free: maxCount minus (adapter count - 1). For
            // example, 10 - (4 - 1) gives 7.
            BridgeActivity.startAlbum(activity,
                AddPhoto.getMaxCount(photo) - (AddPhoto.getAdapter(photo).getItemCount() - 1),
                photo
            );
        }
    }
}
