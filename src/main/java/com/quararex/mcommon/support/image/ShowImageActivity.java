package com.quararex.mcommon.support.image;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.quararex.mcommon.support.image.add.BigImageFragment;

/**
 * Full-screen host of {@link BigImageFragment}: shows a list of images with paging, started by
 * {@link BigImageFragment#start} / {@link BigImageFragment#show} with its arguments as intent extras.
 */
public class ShowImageActivity extends FragmentActivity {

    private static String tag = "ShowImage";

    /** Sets the tag the image loads of every viewer are grouped under (e.g. "User"). */
    public static void setTag(String newTag) {
        tag = newTag;
    }

    /** The tag the image loads are grouped under. */
    public static String getTag() {
        return tag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            BigImageFragment fragment = new BigImageFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "big_image").commit();
        }
    }

    @Override
    public void onBackPressed() {
        BigImageFragment fragment = (BigImageFragment) getSupportFragmentManager().findFragmentByTag("big_image");
        if (fragment != null) {
            fragment.finishWithResult();
        } else {
            super.onBackPressed();
        }
    }
}
