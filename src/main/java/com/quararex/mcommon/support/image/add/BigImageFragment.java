/*
 * Runs the full-screen pager that ShowImageActivity hosts. start and show both go through open,
 * which packs the index, the list and the delete flag into the intent and starts the activity for
 * a result with REQUEST_CODE. onCreateView builds the views in code, taking the list and index
 * from the arguments or, after a recreation, from the saved state, and works on its own copy of
 * the list. Deleting moves the current image from images into deleted and rebuilds the adapter.
 * finishWithResult turns deleted into the activity's result, and ShowImageActivity also calls it
 * on back.
 */
package com.quararex.mcommon.support.image.add;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quararex.mcommon.R;
import com.quararex.mcommon.support.image.Image;
import com.quararex.mcommon.support.image.ImagePagerAdapter;
import com.quararex.mcommon.support.image.ShowImageActivity;
import com.quararex.mcommon.xwidget.HackyViewPager;

import java.util.ArrayList;

/**
 * Shows images full screen with paging and a "current/total" counter. Opened with
 * {@link #start(Activity, int, ArrayList)} it also offers to delete images from the list: the deleted ones
 * come back to the caller ({@link #REQUEST_CODE}, RESULT_OK) under {@link #KEY_OUTPUT_DELETE_IMAGE_ARRAY}.
 * {@link #show(Activity, int, ArrayList)} only shows them.
 */
public class BigImageFragment extends Fragment {

    /** Request code the viewer is started with. */
    public static final int REQUEST_CODE = 102;
    /**
     * These are the argument keys. ShowImageActivity passes its intent extras straight through as
     * the fragment's arguments, so they are also the intent extra names.
     */
    public static final String KEY_IMAGE_INDEX = "KEY_IMAGE_INDEX";
    public static final String KEY_IMAGE_LIST = "KEY_IMAGE_LIST";
    public static final String KEY_CAN_DELETE = "KEY_CAN_DELETE";
    /** Result extra: the deleted images (ArrayList of Image). */
    public static final String KEY_OUTPUT_DELETE_IMAGE_ARRAY = "KEY_OUTPUT_DELETE_IMAGE_ARRAY";

    /**
     * Saved-state keys for the current list, the deleted images and the current page, written by
     * onSaveInstanceState.
     */
    private static final String STATE_IMAGES = "STATE_IMAGES";
    private static final String STATE_DELETED = "STATE_DELETED";
    private static final String STATE_INDEX = "STATE_INDEX";

    private ArrayList<Image> images;
    /**
     * Images removed so far, in delete order. The list survives view recreation through the saved
     * state; it is final, so only its contents change.
     */
    private final ArrayList<Image> deleted = new ArrayList<>();
    private ViewPager pager;
    private TextView pageText;
    private ImagePagerAdapter adapter;

    /** Opens the images at {@code position} with a delete button; the deleted images are the result. */
    public static void start(Activity activity, int position, ArrayList images) {
        open(activity, position, images, true);
    }

    /** Opens the images at {@code position} only to look at them. */
    public static void show(Activity activity, int position, ArrayList images) {
        open(activity, position, images, false);
    }

    private static void open(Activity activity, int position, ArrayList images, boolean canDelete) {
        Intent intent = new Intent(activity, ShowImageActivity.class);
        intent.putExtra(KEY_IMAGE_INDEX, position);
        intent.putExtra(KEY_IMAGE_LIST, images != null ? images : new ArrayList<Image>());
        intent.putExtra(KEY_CAN_DELETE, canDelete);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments act as an empty bundle: no list, index 0 and no delete button.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ArrayList<Image> list = (ArrayList<Image>) args.getSerializable(KEY_IMAGE_LIST);
        int index = args.getInt(KEY_IMAGE_INDEX, 0);
        // Saved state wins over the arguments, since the list may have shrunk through deletes. The
        // delete flag is still read from the arguments.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_IMAGES)) {
            list = (ArrayList<Image>) savedInstanceState.getSerializable(STATE_IMAGES);
            index = savedInstanceState.getInt(STATE_INDEX, index);
            ArrayList<Image> savedDeleted = (ArrayList<Image>) savedInstanceState.getSerializable(STATE_DELETED);
            deleted.clear();
            if (savedDeleted != null) {
                deleted.addAll(savedDeleted);
            }
        }
        // A copy, so deletes never change the list held in the arguments or the saved state.
        images = list != null ? new ArrayList<>(list) : new ArrayList<Image>();
        boolean canDelete = args.getBoolean(KEY_CAN_DELETE, false);

        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        pager = new HackyViewPager(inflater.getContext());
        // The views are built in code, so the pager gets a generated id; the framework saves a
        // view's state only when it has an id.
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        pageText = new TextView(inflater.getContext());
        pageText.setTextColor(Color.WHITE);
        pageText.setTextSize(16);
        // 12 dp in pixels; for example, density 2.0 gives 24 px of padding around the counter and
        // the delete button.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        pageText.setPadding(pad, pad, pad, pad);
        root.addView(pageText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        if (canDelete) {
            TextView delete = new TextView(inflater.getContext());
            delete.setText(R.string.mc_delete);
            delete.setTextColor(Color.WHITE);
            delete.setTextSize(16);
            delete.setPadding(pad, pad, pad, pad);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCurrent();
                }
            });
            root.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        }

        adapter = new ImagePagerAdapter(getActivity(), images, null, null, null);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePageText();
            }
        });
        // Index 0 is the pager's first page anyway. An index that is negative or past the end is
        // ignored, and the first page shows.
        if (index > 0 && index < images.size()) {
            pager.setCurrentItem(index, false);
        }
        updatePageText();
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is saved before onCreateView has set images. The lists are copied, so later
        // deletes don't change the saved bundle.
        super.onSaveInstanceState(outState);
        if (images != null) {
            outState.putSerializable(STATE_IMAGES, new ArrayList<>(images));
            outState.putSerializable(STATE_DELETED, new ArrayList<>(deleted));
            if (pager != null) {
                outState.putInt(STATE_INDEX, pager.getCurrentItem());
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the adapter when the view goes, matching the release before each adapter swap
        // in deleteCurrent.
        if (adapter != null) {
            adapter.release();
        }
        super.onDestroyView();
    }

    private void updatePageText() {
        // An empty list shows 0/0; otherwise the counter shows the 1-based page, so item 0 of 3
        // shows 1/3.
        if (images.isEmpty()) {
            pageText.setText("0/0");
        } else {
            pageText.setText((pager.getCurrentItem() + 1) + "/" + images.size());
        }
    }

    /**
     * Does nothing on an empty list.
     */
    private void deleteCurrent() {
        if (images.isEmpty()) {
            return;
        }
        int position = pager.getCurrentItem();
        // remove returns the image it takes out, and that image goes straight into deleted.
        deleted.add(images.remove(position));
        if (images.isEmpty()) {
            // Deleting the last image closes the viewer with the result right away.
            finishWithResult();
            return;
        }
        // The old adapter is released and the pager gets a new one over the shortened list. For
        // example, deleting position 2 of 3 leaves 2 images, the pager moves to min(2, 1) = 1 and
        // the counter reads 2/2.
        adapter.release();
        adapter = new ImagePagerAdapter(getActivity(), images, null, null, null);
        pager.setAdapter(adapter);
        pager.setCurrentItem(Math.min(position, images.size() - 1), false);
        updatePageText();
    }

    /** Closes the viewer; when images were deleted they are handed back as the result. */
    public void finishWithResult() {
        // Null once the fragment is detached, and then there is nothing to close.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The deleted images come back as a copy with RESULT_OK. With none deleted, the caller
        // gets RESULT_CANCELED and no data.
        if (!deleted.isEmpty()) {
            Intent data = new Intent();
            data.putExtra(KEY_OUTPUT_DELETE_IMAGE_ARRAY, new ArrayList<>(deleted));
            activity.setResult(Activity.RESULT_OK, data);
        } else {
            activity.setResult(Activity.RESULT_CANCELED);
        }
        activity.finish();
    }
}
