/*
 * Hosts the game-selection page. onCreateView reads a GameAuthInitResponse from the arguments,
 * wraps it in a ChooseGame model with an AuthPageImpl bound to this fragment, and sets the model
 * on the inflated binding. An OpenApiResp on the event bus finishes the host activity on the main
 * thread.
 */
package com.mellenia.mirbox.openapi.ui.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.base.BaseFragment;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.databinding.FragmentGameChooseGameBinding;
import com.mellenia.mirbox.model.authGame.GameAuthInitResponse;
import com.mellenia.mirbox.openapi.model.OpenApiResp;
import com.mellenia.mirbox.openapi.ui.AuthPageImpl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择游戏
 * <p>
 */
public class ChooseGameFragment extends BaseFragment {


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

        FragmentGameChooseGameBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_game_choose_game, container, false);

        // This uses the same key that ChooseAreaFragment.open() writes. This class has no open(),
        // so the caller must supply arguments under this key, because getArguments() is
        // dereferenced without a check.
        GameAuthInitResponse initRequest = getArguments().getParcelable("_mb_opensdk_init_req");

        ChooseGame accountRequest = new ChooseGame(initRequest);
        accountRequest.setPage(new AuthPageImpl(this, accountRequest) {
            @Override
            public void onAction(String action, Object param, ICallback cb) {
                super.onAction(action, param, cb);
            }
        });

        binding.setGame(accountRequest);

        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        stopRefresh();
        super.onDestroy();
    }


}
