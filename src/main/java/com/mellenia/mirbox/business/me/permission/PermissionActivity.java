package com.mellenia.mirbox.business.me.permission;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.base.BaseActivity;
import com.mellenia.mirbox.databinding.ActivityPermissionBinding;

/**
 * System permissions page opened from About us: a title bar and a link to this app's details page
 * in the system settings, where its permissions are managed.
 */
public class PermissionActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPermissionBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_permission);

        binding.tvGoSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the settings page cannot be opened, the error is printed and the click does
                // nothing.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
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
