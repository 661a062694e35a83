/*
 * Hosts the area-selection page inside GenericFragmentActivity. open() stores a
 * GameAuthInitResponse in the arguments under the key that onCreateView reads back. onCreateView
 * then wraps it in a ChooseArea model, attaches an AuthPageImpl bound to this fragment and sets
 * the model on the inflated binding. Any OpenApiResp posted on the event bus finishes the host
 * activity on the main thread.
 */
package com.mellenia.mirbox.openapi.ui.area;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.base.BaseFragment;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.databinding.FragmentGameAccountChooseAreaBinding;
import com.mellenia.mirbox.model.authGame.GameAuthInitResponse;
import com.mellenia.mirbox.openapi.model.OpenApiResp;
import com.mellenia.mirbox.openapi.ui.AuthPageImpl;
import com.mellenia.mirbox.ui.common.activity.GenericFragmentActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择区服
 * <p>
 */
public class ChooseAreaFragment extends BaseFragment {

    public static void open(Activity hostActivity, GameAuthInitResponse initResponse) {
        Bundle bundle = new Bundle();
        // This key must match the one read in onCreateView. If it does not, the model gets null
        // and ChooseArea.onPageSet reports a data transfer error.
        bundle.putParcelable("_mb_opensdk_init_req", initResponse);
        GenericFragmentActivity.start(hostActivity, ChooseAreaFragment.class, bundle);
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

        FragmentGameAccountChooseAreaBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_game_account_choose_area, container, false);

        // getArguments() is used without a null check, so this page must be started through open()
        // or some other path that sets arguments.
        GameAuthInitResponse initRequest = getArguments().getParcelable("_mb_opensdk_init_req");

        ChooseArea accountRequest = new ChooseArea(initRequest);
        accountRequest.setPage(new AuthPageImpl(this, accountRequest) {
            @Override
            public void onAction(String action, Object param, ICallback cb) {
                super.onAction(action, param, cb);
            }
        });

        binding.setChooseArea(accountRequest);

        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        stopRefresh();
        super.onDestroy();
    }
}
