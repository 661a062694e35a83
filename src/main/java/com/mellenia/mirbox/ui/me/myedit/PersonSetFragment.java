/*
 * Profile settings screen that binds a PersonSetInfo and turns its page requests into navigation.
 * showDialog action 1001 opens the head image dialog and 1002 opens the image picker. onAction
 * sends nickname and signature edits to ModifyPersonFragment with the caller's callback, and sends
 * "ViewImages" to the image picker. A UserLoginResponse event on EventBus reloads account info.
 * onActivityResult turns picked or captured images into a file path for PersonSetInfo or
 * ImageSelecter. The fragment stays registered on EventBus from onCreateView until onDestroy.
 */
package com.mellenia.mirbox.ui.me.myedit;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.mellenia.mirbox.R;
import com.mellenia.mirbox.app.App;
import com.mellenia.mirbox.base.BaseFragment;
import com.mellenia.mirbox.business.me.myedit.PersonSetInfo;
import com.mellenia.mirbox.common.binding.AbstractPageImpl;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.databinding.FragmentPersonSetBinding;
import com.mellenia.mirbox.model.UserLoginResponse;
import com.mellenia.mirbox.ui.common.activity.GenericFragmentActivity;
import com.mellenia.mirbox.ui.common.util.OpenUtil;
import com.quararex.mcommon.support.image.selector.ImageSelectorFragment;
import com.quararex.mcommon.util.ImageSelecter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonSetFragment extends BaseFragment {
    public static final String TAG = PersonSetFragment.class.getSimpleName();

    /**
     * Created in onCreateView and null before that, which is why receiveLoginResult checks it.
     */
    public PersonSetInfo personInfo;

    public static void start(Activity activity) {
        GenericFragmentActivity.start(activity, PersonSetFragment.class, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPersonSetBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_person_set, container, false);

        personInfo = new PersonSetInfo();
        personInfo.setPage(new AbstractPageImpl(this) {
            @Override
            public void showDialog(int action, Object object, ICallback callback) {
                // Action codes other than 1001 and 1002 are ignored.
                if (action == 1001) {
                    // choose a head image from the dialog
                    PersonSetFragment.openHeadImgSelector(PersonSetFragment.this, callback);
                } else if (action == 1002) {
                    OpenUtil.openImagePicker(PersonSetFragment.hostActivityFrom(PersonSetFragment.this));
                }
            }

            @Override
            public void onAction(String action, Object object, ICallback callback) {
                if (action.equals("nickname_edit")) {
                    // object must print as an integer, otherwise parseInt throws
                    // NumberFormatException. The value becomes the info_type that the edit screen
                    // reads.
                    ModifyPersonFragment.startWithCallback(PersonSetFragment.this.getActivity(), Integer.parseInt(object.toString()), callback);
                } else if (action.equals("signatrue_edit")) {
                    // Same launch as the nickname branch; only the action string differs, and the
                    // type again comes from object.
                    ModifyPersonFragment.startWithCallback(PersonSetFragment.this.getActivity(), Integer.parseInt(object.toString()), callback);
                } else if ("ViewImages".equals(action)) {
                    OpenUtil.openImagePicker(PersonSetFragment.activityFrom(PersonSetFragment.this));
                }
            }
        });
        binding.setInfo(personInfo);

        // onCreateView can run again while the fragment lives, and EventBus throws if the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * MAIN mode delivers on the main thread, so the reload runs there whatever thread posted the
     * response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoginResult(UserLoginResponse response) {
        if (null != personInfo) {
            personInfo.loadAccountInfo();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result is dropped for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Result of the picture selector
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            if (localMedias == null || localMedias.size() <= 0) {
                App.showToast("图片选择失败！");
                return;
            }
            // Only the first selected item is used, even if several were returned.
            final LocalMedia localMedia = localMedias.get(0);
            String path = null;
            // When isCut() is true the cut path is preferred. A null cut path falls back to the
            // original path.
            if (localMedia.isCut()) {
                path = localMedia.getCutPath();
            }
            // Both cases end up with getPath(): isCut() true with a null cut path, and isCut()
            // false.
            if (path == null) {
                path = localMedia.getPath();
            }
            if (path != null) {
                personInfo.onProfileChanged(path);
            } else {
                App.showToast("选择的图片无效！");
            }
        }

        // This check runs even after the CHOOSE_REQUEST branch, but it cannot match that code.
        if (requestCode == ImageSelecter.REQUEST_ALBUM) {
            // Select photo from gallery
            String[] paths = data.getStringArrayExtra(ImageSelectorFragment.EXTRA_RESULT);
            String path = paths[0];
            String[] projection = {"_data"};
            // Resolves a content URI to a file path through its "_data" column. If the query
            // returns null or no rows, path keeps the URI string from the extras.
            Cursor cursor = getActivity().getContentResolver().query(Uri.parse(path), projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndex(projection[0]);
                    // getString can return null, which leads to the invalid-image toast below.
                    path = cursor.getString(column_index);
                }
                cursor.close();
            }
            if (path != null) {
                // The same true flag is passed for album and camera results alike.
                ImageSelecter.handleImage(this, path, true);
            } else {
                App.showToast("选择的图片无效！");
            }
        } else if (requestCode == ImageSelecter.REQUEST_CAMERA) {
            // Open Camera to take photo
            String filePath = ImageSelecter.getCameraFilePath(getActivity());
            ImageSelecter.handleImage(this, filePath, true);
        }
    }

    /**
     * Reached through showDialog action 1001. The callback receives the default head image picked
     * in the dialog.
     */
    public final void showHeadImgDialog(ICallback callback) {
        SelectHeadImgDialog selectHeadImgDialog = new SelectHeadImgDialog(callback);
        selectHeadImgDialog.showInActivity(getActivity());
    }

    public static void openHeadImgSelector(PersonSetFragment fragment, ICallback callback) {
        fragment.showHeadImgDialog(callback);
    }

    /**
     * This helper and hostActivityFrom both return the hostActivity field inherited from
     * BaseFragment; the anonymous page uses them to reach the activity.
     */
    public static Activity activityFrom(PersonSetFragment fragment) {
        return fragment.hostActivity;
    }

    public static Activity hostActivityFrom(PersonSetFragment fragment) {
        return fragment.hostActivity;
    }
}
