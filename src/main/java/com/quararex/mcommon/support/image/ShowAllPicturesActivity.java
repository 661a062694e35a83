/*
 * Shows a list of Image objects, passed in the intent, as a black three-column grid of square
 * thumbnails loaded with Picasso, and opens the full-screen viewer at the tapped position. The
 * static start method puts the list into the intent. onCreate reads it back, sizes the cells from
 * the screen width and hands that same list to both the adapter and the click listener.
 */
package com.quararex.mcommon.support.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.quararex.mcommon.support.image.add.BigImageFragment;
import com.quararex.mcommon.util.ScreenUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * All pictures of a list as a grid of thumbnails; a tap opens them full screen from that picture.
 */
public class ShowAllPicturesActivity extends Activity {

    /**
     * Intent extra that holds the ArrayList of images; start writes it and onCreate reads it.
     */
    public static final String KEY_IMAGE_LIST = "KEY_IMAGE_LIST";
    private static final int COLUMNS = 3;

    private ArrayList<Image> images;

    /**
     * The list is untyped, so nothing checks its elements here; a null list becomes an empty one.
     */
    public static void start(Activity activity, ArrayList images) {
        Intent intent = new Intent(activity, ShowAllPicturesActivity.class);
        intent.putExtra(KEY_IMAGE_LIST, images != null ? images : new ArrayList<Image>());
        activity.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecked cast that assumes every element is an Image; when the extra is missing the
        // result is null and an empty grid is shown instead.
        images = (ArrayList<Image>) getIntent().getSerializableExtra(KEY_IMAGE_LIST);
        if (images == null) {
            images = new ArrayList<>();
        }
        final int spacing = ScreenUtil.dp2px(this, 2);
        // Cell side is the screen width minus COLUMNS + 1 gaps (both edges and between columns),
        // split over the columns. For example, 1080 px wide with 6 px spacing gives (1080 - 24) /
        // 3 = 352 px.
        final int size = (ScreenUtil.getScreenWidth(this) - spacing * (COLUMNS + 1)) / COLUMNS;
        GridView grid = new GridView(this);
        grid.setBackgroundColor(Color.BLACK);
        grid.setNumColumns(COLUMNS);
        grid.setHorizontalSpacing(spacing);
        grid.setVerticalSpacing(spacing);
        grid.setPadding(spacing, spacing, spacing, spacing);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused as it is; only a new cell gets the crop scale type and
                // the square layout size.
                ImageView view = (ImageView) convertView;
                if (view == null) {
                    view = new ImageView(ShowAllPicturesActivity.this);
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                }
                String source = images.get(position).getSource();
                if (source != null && !source.isEmpty()) {
                    (source.contains("://") ? Picasso.with(ShowAllPicturesActivity.this).load(Uri.parse(source))
                            : Picasso.with(ShowAllPicturesActivity.this).load(new File(source)))
                            .resize(size, size).centerCrop().into(view);
                } else {
                    // With no source, the cell's pending load is cancelled and its image cleared,
                    // so a recycled cell neither keeps nor later receives another picture.
                    Picasso.with(ShowAllPicturesActivity.this).cancelRequest(view);
                    view.setImageDrawable(null);
                }
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the viewer at the tapped index with the whole list and no delete button.
                BigImageFragment.show(ShowAllPicturesActivity.this, position, images);
            }
        });
        setContentView(grid);
    }
}
