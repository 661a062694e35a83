/*
 * Runs the base setup, sets its layout and finishes at once, so the activity closes right after it
 * opens.
 */
package com.mellenia.mirbox.ui.welcome;

import android.os.Bundle;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.base.BaseActivity;

public class EmptyActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        finish();
    }
}
