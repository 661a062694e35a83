/*
 * Entry page of the open-API flow. open() puts an OpenApiReq into the arguments, and onCreateView
 * reads it back, wraps it in an AuthInit model and attaches an AuthPageImpl bound to this
 * fragment. Unlike the other auth pages, it inflates no data-binding layout and returns the base
 * fragment's view. An OpenApiResp on the event bus finishes the host activity on the main thread.
 */
package com.mellenia.mirbox.openapi.ui.init;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mellenia.mirbox.base.BaseFragment;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.openapi.model.OpenApiReq;
import com.mellenia.mirbox.openapi.model.OpenApiResp;
import com.mellenia.mirbox.openapi.ui.AuthPageImpl;
import com.mellenia.mirbox.ui.common.activity.GenericFragmentActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 原始页面
 * <p>
 */
public class AuthInitFragment extends BaseFragment {


    public OpenApiReq request = null;

    public static void open(Activity hostActivity, OpenApiReq req) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("_mb_opensdk_req", req);
        GenericFragmentActivity.start(hostActivity, AuthInitFragment.class, bundle);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishOpen(OpenApiResp event) {
        hostActivity.finish();
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        // Paired with stopRefresh in onDestroy.
        startRefresh();

        // Without arguments, request stays null. AuthInit.onPageSet then reports the missing data
        // instead of calling the server.
        if (getArguments() != null) {
            request = getArguments().getParcelable("_mb_opensdk_req");
        }

        AuthInit dataBinding = new AuthInit(request);

        dataBinding.setPage(new AuthPageImpl(this, dataBinding) {
            @Override
            public void onAction(String action, Object param, ICallback cb) {
                super.onAction(action, param, cb);
            }
        });

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        stopRefresh();
        super.onDestroy();
    }

}
