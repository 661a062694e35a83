/*
 * Shows the account and settings screen backed by the MeSet view model. onCreateView installs a
 * page whose onAction maps string ids from the view model to navigation, dialogs and the end of a
 * pull-to-refresh. It also sizes a top divider to the status bar and registers for EventBus events
 * that push login, nickname, avatar and payment updates into the view model. refreshOnResume links
 * navigation to onResume: it is set before RealInfoFragment opens and makes the next resume that
 * has a session reload account info. checkAccountInfo fetches account info from the server and
 * picks what the game-account action opens.
 */
package com.mellenia.mirbox.ui.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mellenia.mirbox.R;
import com.mellenia.mirbox.base.BaseFragment;
import com.mellenia.mirbox.business.me.settings.MeSet;
import com.mellenia.mirbox.common.binding.AbstractPageImpl;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.common.binding.OnClickCallback;
import com.mellenia.mirbox.common.widget.refresh.DYRefreshHeader;
import com.mellenia.mirbox.databinding.FragmentMeSetBinding;
import com.mellenia.mirbox.mir.MainActivity;
import com.mellenia.mirbox.mir.mirlogin.SessionHelper;
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback;
import com.mellenia.mirbox.mir.mirnetwork.ZZSServerApi;
import com.mellenia.mirbox.mir.mirpay.GamePayActivity;
import com.mellenia.mirbox.mir.mirpay.PayOrderListActivity;
import com.mellenia.mirbox.model.PersonalInfo;
import com.mellenia.mirbox.model.UserLoginResponse;
import com.mellenia.mirbox.model.eventModel.EventSetAvatar;
import com.mellenia.mirbox.model.me.AccountInfo;
import com.mellenia.mirbox.ui.common.util.DialogHelper;
import com.mellenia.mirbox.ui.me.gameacct.AcctGameListFragment;
import com.mellenia.mirbox.ui.me.myedit.PersonSetFragment;
import com.mellenia.mirbox.ui.me.myedit.RealInfoFragment;
import com.mellenia.mirbox.ui.me.settings.AboutUsFragment;
import com.quararex.mcommon.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeSetFragment extends BaseFragment {
    public MeSet viewModel;
    public FragmentMeSetBinding binding;
    /**
     * Set just before RealInfoFragment is opened; onResume reads and clears it, but only after it
     * finds a session.
     */
    public boolean refreshOnResume = false;
    /**
     * Tab state flag; MainActivity clears it each time the reused tab is selected again.
     */
    public final ObservableBoolean stateFlag = new ObservableBoolean(false);

    public ObservableBoolean getStateFlag() {
        return stateFlag;
    }

    public void checkAccountInfo() {
        ZZSServerApi.getAccountInfo(this, new AbstractReqCallback<AccountInfo>() {
            @Override
            public void handleResultCode(String returnCode, String errMsg, AccountInfo info) {
                super.handleResultCode(returnCode, errMsg, info);

                // Acts only on return code "0" with a non-null info whose real-info status is
                // present; any other reply gets nothing beyond the base class handling called
                // above.
                if (info != null && "0".equals(returnCode)) {
                    if (info.getRealInfoStatus() != null) {
                        // When isIdAuth() is true, a dialog offers to open RealInfoFragment and
                        // its cancel button does nothing; otherwise the game account list opens at
                        // once.
                        if (info.isIdAuth()) {
                            DialogHelper.showTitledDialog(getActivity(), "提示", getResources().getString(R.string.zzs_real_info_tip),
                                    "取消", () -> {
                                    }, getResources().getString(R.string.zzs_real_info_go), () -> {
                                        MeSetFragment.this.refreshOnResume = true;
                                        RealInfoFragment.start(MeSetFragment.this.getActivity());
                                    });

                        } else {
                            AcctGameListFragment.Companion.open(getActivity());
                        }
                    }
                }
            }
        });
    }

    public MeSet getViewModel() {
        return viewModel;
    }

    public final void initRefresh() {
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setRefreshHeader(new DYRefreshHeader(this.getContext()));
        // Pull-to-refresh reloads account info; the spinner stops when the page receives
        // "page_load_finish".
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.loadAccountInfo();
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_me_set, container, false);

        viewModel = new MeSet();
        viewModel.setPage(new AbstractPageImpl(this) {
            @Override
            public void onAction(String id, Object data, ICallback callback) {
                // The first chain handles at most one navigation id; the page_load_finish and
                // persion_info checks below are separate ifs and are tested for every id.
                if (id.equals("persion_set")) {
                    PersonSetFragment.start(MeSetFragment.this.getActivity());
                } else if (id.equals("persion_home")) {
                    MainActivity.openHomeTab(activityRef.get());
                } else if ("LogoutConfirm".equals(id)) {
                    // Logout happens only through the second button; the first button has no
                    // callback.
                    DialogHelper.showConfirm2Dialog(activityRef.get(), "退出当前账号?", "取消", null,
                            "退出", new OnClickCallback() {
                                @Override
                                public void onClicked() {
                                    viewModel.logout();
                                }
                            });
                } else if ("AboutUs".equals(id)) {
                    AboutUsFragment.start(MeSetFragment.this.getActivity());
                } else if ("PayBox".equals(id)) {
                    GamePayActivity.start(activityRef.get(), 0, null);
                } else if ("PayOrder".equals(id)) {
                    PayOrderListActivity.start(activityRef.get(), null, 0);
                } else if (id.equals("game_acct_manager")) {
                    checkAccountInfo();
                }
                if (id.equals("page_load_finish")) {
                    binding.refreshLayout.finishRefresh();
                }
                if (id.equals("persion_info")) {// 实名校验待进入
                    MeSetFragment.this.refreshOnResume = true;
                    RealInfoFragment.start(MeSetFragment.this.getActivity());
                }
            }
        });
        int statusBarHeight = BarUtils.getStatusBarHeight();
        // Only a status bar taller than 20dp resizes the divider to its height. For example, at
        // density 3, 20dp is 60px, so a 72px bar sets the divider to 72px while a 54px bar leaves
        // the layout's own height.
        if (statusBarHeight > SizeUtils.dp2px(20.0F)) {
            ViewGroup.LayoutParams layoutParams = binding.divider.getLayoutParams();
            layoutParams.height = statusBarHeight;
            binding.divider.setLayoutParams(layoutParams);
        }

        binding.setMeSet(viewModel);

        initRefresh();

        // onCreateView can run again for the same fragment while onDestroy unregisters only once,
        // and EventBus rejects a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(MeSetFragment.this)) {
            EventBus.getDefault().register(MeSetFragment.this);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(MeSetFragment.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoginResult(UserLoginResponse loginResponse) {
        if (viewModel != null) {
            viewModel.loadAccountInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNickNameChanged(PersonalInfo personalInfo) {
        // A null nickname leaves the displayed name untouched.
        if (viewModel != null && personalInfo != null && personalInfo.nickname != null) {
            viewModel.setNickname(personalInfo.nickname);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessaCountReceiveEvent(Integer messageCount) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSetHeadPicResult(EventSetAvatar eventSetAvatar) {
        if (viewModel != null && eventSetAvatar != null) {
            viewModel.setAvatarUrl(eventSetAvatar.getAvatarUrl());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayFinish(String result) {
        // Any String posted on the bus reaches this handler; only "success" calls loadAccountJade.
        if (result.equals("success")) {
            viewModel.loadAccountJade();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        UserLoginResponse loginResponse = SessionHelper.getUserLoginResponse();
        // A missing login response counts as an empty session id, so without a session the method
        // returns before touching the view model or the flag.
        if (StringUtil.isEmpty(loginResponse != null ? loginResponse.sessionId : "")) {
            return;
        }

        // setToggleOn(false) runs on every resume with a session, but the reload runs only when
        // refreshOnResume was set. The flag is then cleared, so one navigation causes one reload.
        viewModel.setToggleOn(false);
        if (refreshOnResume) {
            viewModel.loadAccountInfo();
        }

        refreshOnResume = false;
    }
}
