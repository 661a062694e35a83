/*
 * Opens any fragment class as a full screen. start packs the class name and an arguments bundle
 * into the intent, and onCreate rebuilds the fragment from them only on first creation, adding it
 * to the layout's fragment container.
 */
package com.mellenia.mirbox.ui.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.base.BaseActivity;

/**
 * Hosts one fragment screen of the app, named by class in the intent, with the bundle given to
 * {@link #start} as the fragment's arguments.
 */
public class GenericFragmentActivity extends BaseActivity {

    public static final String EXTRA_FRAGMENT_CLASS = "Bundle_FragmentClass";
    public static final String EXTRA_FRAGMENT_ARGS = "Bundle_FragmentArgs";

    /**
     * Does nothing for a null activity. fragmentClass must be non-null, since its name is read,
     * and a null bundle is sent as an empty one so the fragment always gets arguments.
     */
    public static void start(Activity activity, Class<? extends Fragment> fragmentClass, Bundle bundle) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, GenericFragmentActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass.getName());
        intent.putExtra(EXTRA_FRAGMENT_ARGS, bundle != null ? bundle : new Bundle());
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_fragment);
        // After a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState != null) {
            return;
        }
        String className = getIntent().getStringExtra(EXTRA_FRAGMENT_CLASS);
        if (className == null) {
            finish();
            return;
        }
        // The fragment factory builds the fragment from its name alone, so the class needs a
        // public no-argument constructor; a missing class name closes the screen instead.
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), className);
        Bundle args = getIntent().getBundleExtra(EXTRA_FRAGMENT_ARGS);
        fragment.setArguments(args != null ? args : new Bundle());
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
    }
}
