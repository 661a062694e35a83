package unnamed;

import com.mellenia.mirbox.business.me.myedit.PersonSetInfo;
import com.mellenia.mirbox.common.refresh.RefreshManager;
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback;
import com.mellenia.mirbox.model.Image;
import com.mellenia.mirbox.model.eventModel.EventSetAvatar;

/**
 * Reply of setAvatar on the profile page: on code "0" the chosen preset avatar is shown on the page
 * and posted as EventSetAvatar, so the Me tab shows it too.
 */
public class AvatarUploadCallback extends AbstractReqCallback<String> {

    private final PersonSetInfo personSetInfo;

    public AvatarUploadCallback(PersonSetInfo personSetInfo, boolean showError, boolean isUpdateVersion) {
        super(showError, isUpdateVersion);
        this.personSetInfo = personSetInfo;
    }

    @Override
    public void handleResultCode(String resultCode, String msg, String result) {
        super.handleResultCode(resultCode, msg, result);
        if ("0".equals(resultCode)) {
            // The image was stored on the page before the request, from the chosen preset.
            Image image = PersonSetInfo.getAvatarImage(personSetInfo);
            if (image != null && image.original != null) {
                personSetInfo.setAvatarUrl(image.original);
                RefreshManager.postSetAvatar(new EventSetAvatar(image.original));
            }
        }
    }
}
