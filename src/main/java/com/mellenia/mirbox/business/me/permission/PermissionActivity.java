package com.mellenia.mirbox.business.me.permission;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.base.BaseActivity;
import com.mellenia.mirbox.databinding.ActivityPermissionBinding;
import com.mellenia.mirbox.ui.common.activity.GenericFragmentActivity;
import com.mellenia.mirbox.ui.me.SystemPermissionsFragment;

/**
 * System permissions page opened from About us: a title bar and a link to the page that lists the
 * permissions the app asks for (SystemPermissionsFragment), which leads on to the system settings.
 */
public class PermissionActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPermissionBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_permission);

        // The list of the permissions the app asks for, with its own link to the system settings
        binding.tvGoSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GenericFragmentActivity.start(PermissionActivity.this, SystemPermissionsFragment.class, null);
            }
        });

        binding.titleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
