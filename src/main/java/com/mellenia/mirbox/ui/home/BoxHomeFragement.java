/*
 * Shows the home screen: a pull-to-refresh layout, a banner carousel with its own page indicator,
 * and actions driven by BoxHomeViewModel. onCreateView builds the binding and view model and
 * installs a page. That page's onAction turns view-model events into UI changes: it stops the
 * refresh spinner or switches MainActivity tabs. initViews then wires the listeners.
 * Pull-to-refresh and EventGamePackage events both call viewModel.onDetach(), and the
 * "page_stop_loading" action ends the spinner. startRefresh() runs during view creation and
 * stopRefresh() runs in onDestroy, before the superclass teardown.
 */
package com.mellenia.mirbox.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.base.BaseFragment;
import com.mellenia.mirbox.business.home.BoxHomeViewModel;
import com.mellenia.mirbox.common.binding.AbstractPageImpl;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.common.log.PvLog;
import com.mellenia.mirbox.common.widget.refresh.DYRefreshHeader;
import com.mellenia.mirbox.databinding.FragmentBoxhomeBinding;
import com.mellenia.mirbox.mir.MainActivity;
import com.mellenia.mirbox.mir.SchemeConstants;
import com.mellenia.mirbox.mir.model.EventGamePackage;
import com.mellenia.mirbox.model.BoxHomeBannerResponse;
import com.mellenia.mirbox.ui.WebViewActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BoxHomeFragement extends BaseFragment {

    /**
     * Both fields are assigned in onCreateView; initViews and the listeners read them, so none of
     * that may run before it.
     */
    public BoxHomeViewModel viewModel;
    public FragmentBoxhomeBinding binding;

    /**
     * Runs on the main thread. Add (commandValue 1) and every other value both end in the same
     * refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventGamePackageIsAdded(EventGamePackage gamePackage) {
        // Skipped when no view has been created yet, since viewModel is only assigned in
        // onCreateView.
        if (viewModel != null) {
            viewModel.onDetach();
        }
    }

    public final void initViews() {
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setRefreshHeader(new DYRefreshHeader(this.getContext()));
        // Pulling down calls the same view-model method as a game-package event; the spinner stops
        // only when the page receives "page_stop_loading".
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.onDetach();
        });
        binding.banner.setDelegate((banner, view, model, position) -> {
            // click
            HashMap<String, Object> traceParams = new HashMap<>();
            traceParams.put("page_id", "main");
            PvLog.logButtonEvent("main_event", "main_banner", traceParams);
            Object tag = view.getTag();
            if (tag instanceof BoxHomeBannerResponse.BoxHomeBanner) {
                BoxHomeBannerResponse.BoxHomeBanner bannerInfo = (BoxHomeBannerResponse.BoxHomeBanner) tag;
                // A null or empty linkUrl falls back to the game detail page. For example, gameId
                // 42 opens baseUrl + "m/game-detail?gameId=42".
                if (bannerInfo.linkUrl != null && bannerInfo.linkUrl.length() > 0) {
                    WebViewActivity.launch(getActivity(), bannerInfo.linkUrl);
                } else {
                    WebViewActivity.launch(getActivity(), SchemeConstants.baseUrl + "m/game-detail?gameId=" + bannerInfo.gameId);
                }

            }
        });

        //banner切换的监听
        binding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors each newly selected banner position into indicatorView, e.g. selecting
                // the third banner sets item 2.
                binding.indicatorView.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_boxhome, container, false);
        viewModel = new BoxHomeViewModel();

        startRefresh();
        viewModel.setPage(new AbstractPageImpl(this) {
            @Override
            public void onAction(String event, Object data, ICallback callback) {
                // discoverEvent and rankEvent are read from the view model itself, so the tab
                // switches follow whatever values it holds; any other event is ignored.
                if (event.equals("page_stop_loading")) {
                    binding.refreshLayout.finishRefresh();
                } else if (event.equals(viewModel.discoverEvent)) {
                    MainActivity.openDiscoverTab(activityRef.get());
                } else if (event.equals(viewModel.rankEvent)) {
                    MainActivity.openRankingTab(activityRef.get());
                }
            }
        });
        binding.setBoxHomeViewModel(viewModel);

        // initViews must run after binding and viewModel are set, because its listeners
        // dereference both.
        initViews();
        binding.titleBar.setTitleDrawableVisibility(false);
        // The banner's own dots are hidden: indicatorView shows the page instead.
        ((View) binding.banner.findViewById(cn.bingoogolapple.bgabanner.R.id.banner_indicatorId).getParent()).setVisibility(View.GONE);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // stopRefresh() pairs with the startRefresh() call in onCreateView and runs before
        // BaseFragment's own onDestroy.
        stopRefresh();
        super.onDestroy();
    }
}
