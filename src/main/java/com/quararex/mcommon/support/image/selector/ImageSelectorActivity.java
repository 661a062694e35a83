package com.quararex.mcommon.support.image.selector;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Invisible host of {@link ImageSelectorFragment}: started for a result, it ends with the picked images.
 */
public class ImageSelectorActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ImageSelectorFragment fragment = new ImageSelectorFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(fragment, "image_selector").commit();
        }
    }
}
