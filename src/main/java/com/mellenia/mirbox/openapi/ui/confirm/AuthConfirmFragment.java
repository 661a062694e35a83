/*
 * Shows the authorization-confirmation page for an auth-code login. open() flattens an
 * AuthActionResponse into string and int arguments. onCreateView reads those arguments back into
 * an AuthCodeLoginConfirm model, attaches an AuthPageImpl bound to this fragment and sets the
 * model on the inflated binding. Any OpenApiResp on the event bus finishes the host activity on
 * the main thread.
 */
package com.mellenia.mirbox.openapi.ui.confirm;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.base.BaseFragment;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.databinding.FragmentGameAccountConfirmBinding;
import com.mellenia.mirbox.model.authGame.AuthActionResponse;
import com.mellenia.mirbox.openapi.model.OpenApiResp;
import com.mellenia.mirbox.openapi.ui.AuthPageImpl;
import com.mellenia.mirbox.ui.common.activity.GenericFragmentActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认授权
 */
public class AuthConfirmFragment extends BaseFragment {


    public static void open(Activity hostActivity, AuthActionResponse req) {

        Bundle bundle = new Bundle();
        // With a null response the bundle stays empty. Each read in onCreateView then returns its
        // default: null for the strings, "" for nickName and 0 for openMod.
        if (req != null) {
            bundle.putString("authCode", req.authenCode);
            bundle.putString("gameAcctId", req.gameAccountId);
            bundle.putString("gameId", req.gameId);
            bundle.putString("nickName", req.nickname);
            bundle.putString("phoneStr", req.phone);
            bundle.putInt("openMod", req.openMod);
        }

        GenericFragmentActivity.start(hostActivity, AuthConfirmFragment.class, bundle);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishOpen(OpenApiResp event) {
        hostActivity.finish();
    }

    /**
     * 确认授权
     */
    public FragmentGameAccountConfirmBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        startRefresh();

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_game_account_confirm, container, false);

        // Without arguments, the inflated layout is returned with no confirm model set.
        if (getArguments() != null) {

            String authCode = getArguments().getString("authCode");
            String gameId = getArguments().getString("gameId");
            String gameAcctId = getArguments().getString("gameAcctId");

            String phoneStr = getArguments().getString("phoneStr");
            // Only nickName has a non-null fallback. A missing nickname arrives as "", while the
            // other missing strings stay null.
            String nickName = getArguments().getString("nickName", "");

            int openMod = getArguments().getInt("openMod");

            //CodeLogin 跳转方式
            AuthCodeLoginConfirm confirm = new AuthCodeLoginConfirm(authCode, gameAcctId, gameId, phoneStr, nickName,openMod);
            confirm.setPage(new AuthPageImpl(this, confirm) {
                @Override
                public void onAction(String action, Object param, ICallback cb) {
                    super.onAction(action, param, cb);
                }
            });

            binding.setConfirm(confirm);
        }

        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        stopRefresh();
        super.onDestroy();
    }


}
