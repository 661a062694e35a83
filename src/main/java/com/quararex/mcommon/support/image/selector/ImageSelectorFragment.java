package com.quararex.mcommon.support.image.selector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks images with the system picker for {@link ImageSelectorActivity}: it opens the picker (several
 * images when the limit allows), keeps at most {@link #KEY_LIMIT} of the picked ones and ends the activity
 * with their URIs as a String[] under both {@link #EXTRA_RESULT} and {@link #KEY_SELECTED_PATHS}
 * (RESULT_OK), or RESULT_CANCELED when nothing was picked.
 */
public class ImageSelectorFragment extends Fragment {

    /** Argument: the most images to pick (default 1). */
    public static final String KEY_LIMIT = "KEY_LIMIT";
    /** Result: the picked images' URIs (String[]). */
    public static final String EXTRA_RESULT = "select_result";
    /** Result: the picked images' URIs (String[]), the same as {@link #EXTRA_RESULT}. */
    public static final String KEY_SELECTED_PATHS = "KEY_SELECTED_PATHS";

    private static final int REQUEST_PICK = 1;
    private static final String STATE_STARTED = "started";

    private boolean started;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        started = savedInstanceState != null && savedInstanceState.getBoolean(STATE_STARTED, false);
        if (!started) {
            started = true;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (getLimit() > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            try {
                startActivityForResult(intent, REQUEST_PICK);
            } catch (android.content.ActivityNotFoundException e) {
                finish(Activity.RESULT_CANCELED, null);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_STARTED, started);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        List<String> paths = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    Uri uri = clip.getItemAt(i).getUri();
                    if (uri != null) {
                        paths.add(uri.toString());
                    }
                }
            } else if (data.getData() != null) {
                paths.add(data.getData().toString());
            }
        }
        int limit = getLimit();
        while (paths.size() > limit) {
            paths.remove(paths.size() - 1);
        }
        if (paths.isEmpty()) {
            finish(Activity.RESULT_CANCELED, null);
            return;
        }
        String[] result = paths.toArray(new String[0]);
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT, result);
        intent.putExtra(KEY_SELECTED_PATHS, result);
        finish(Activity.RESULT_OK, intent);
    }

    private int getLimit() {
        Bundle args = getArguments();
        int limit = args != null ? args.getInt(KEY_LIMIT, 1) : 1;
        return Math.max(1, limit);
    }

    private void finish(int resultCode, Intent data) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(resultCode, data);
            activity.finish();
        }
    }
}
