/*
 * Shows a screen with a link to this app's page in the system settings and a back button in the
 * title bar.
 */
package com.mellenia.mirbox.ui.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.base.BaseFragment;
import com.mellenia.mirbox.databinding.FragmentSystemPermissionsBinding;

public class SystemPermissionsFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentSystemPermissionsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_system_permissions, container, false);

        binding.systemSettingText.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent localIntent = new Intent();
                        // The URI is "package:" followed by getPackageName(), so settings opens
                        // this app's details page. A failure to start the activity, such as no
                        // handler for the action, is caught and printed instead of crashing the
                        // tap.
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                        getActivity().startActivity(localIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        );

        binding.titleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        return binding.getRoot();
    }
}
