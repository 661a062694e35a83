/*
 * Shows real-name info through a RealInfoViewModel and sends the user to the home tab when no
 * session token exists. The refresh flag travels through a static field. startWithRefresh sets it
 * before launching, and both isLazyLoadEnabled and the view model read it.
 */
package com.mellenia.mirbox.ui.me.myedit;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.base.BaseFragment;
import com.mellenia.mirbox.business.me.myedit.RealInfoViewModel;
import com.mellenia.mirbox.common.binding.AbstractPageImpl;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.common.refresh.RefreshManager;
import com.mellenia.mirbox.databinding.FragmentRealinfoBinding;
import com.mellenia.mirbox.mir.MainActivity;
import com.mellenia.mirbox.mir.mirlogin.SessionHelper;
import com.mellenia.mirbox.model.UserLoginResponse;
import com.mellenia.mirbox.ui.common.activity.GenericFragmentActivity;
import com.quararex.mcommon.util.StringUtil;

public class RealInfoFragment extends BaseFragment {
    /**
     * Static, so every instance sees the value from the last start call until the next one. start
     * always resets it to false.
     */
    public static boolean needRefresh = false;

    public static void start(Activity activity) {
        startWithRefresh(activity, false);
    }

    public static void startWithRefresh(Activity activity, boolean needRefresh) {
        RealInfoFragment.needRefresh = needRefresh;
        GenericFragmentActivity.start(activity, RealInfoFragment.class, new Bundle());
    }

    @Override
    public boolean isLazyLoadEnabled() {
        if (needRefresh) {
            // Posted on every call while the flag is set, not once per launch.
            RefreshManager.postStringMessage("-1");
        }
        return super.isLazyLoadEnabled();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        FragmentRealinfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_realinfo, container, false);
        // The view model receives the flag's value at creation time and does not see later changes
        // through this call.
        RealInfoViewModel viewModel = new RealInfoViewModel(needRefresh);
        binding.setViewModel(viewModel);
        viewModel.setPage(new AbstractPageImpl(this) {
            @Override
            public void onAction(String action, Object object, ICallback callback) {
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        UserLoginResponse loginResponse = SessionHelper.getLoginResponse();
        // A null login response is treated the same as an empty session id.
        String token = loginResponse != null ? loginResponse.sessionId : "";

        // Checked on every resume, so a session cleared while the user was away sends them to the
        // home tab on return.
        if (StringUtil.isEmpty(token)) {
            MainActivity.openHomeTab(hostActivity);
        }
    }

}
