/*
 * Base fragment that ties lifecycle callbacks to page tracking, refresh registration, request
 * cancellation and status bar styling. onActivityCreated sizes and colours the title bar and sets
 * the status bar light mode through overridable hooks. onDestroyView ends refresh registration,
 * cancels OperateHttp work and removes the listeners collected in globalLayoutListeners while the
 * view still exists, and onDestroy cancels OkHttp requests tagged with the fragment. hostActivity
 * mirrors getActivity between onAttach and onDetach.
 */
package com.mellenia.mirbox.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.tellanix.glog.GLog;
import com.mellenia.mirbox.common.network.OperateHttp;
import com.mellenia.mirbox.common.refresh.RefreshManager;
import com.mellenia.mirbox.common.util.StatusBarUtils;
import com.mellenia.mirbox.mir.mirnetwork.OkHttpClientInstance;

import java.util.ArrayList;
import java.util.List;

public class BaseFragment extends Fragment {
    public Activity hostActivity;
    /**
     * Subclasses add listeners here; onDestroyView removes each one from the view tree observer
     * but does not clear the list.
     */
    public List<ViewTreeObserver.OnGlobalLayoutListener> globalLayoutListeners = new ArrayList<ViewTreeObserver.OnGlobalLayoutListener>();

    public void stopRefresh() {
        RefreshManager.unregister(this);
    }

    /**
     * Paired with stopRefresh, which onDestroyView calls, so registration ends together with the
     * view.
     */
    public void startRefresh() {
        RefreshManager.register(this);
    }

    public final void adjustTitleBar() {
        if (isStatusBarEnabled()) {
            if (getTitleBarView() == null) {
                // Without a title bar view, colour 0 makes the activity's status bar transparent.
                BarUtils.setStatusBarColor(getActivity(), 0);
            } else {
                // Example: at 3x density 20dp is 60px, so a 72px status bar resizes the title bar
                // to 72px high, while a 60px bar leaves its height as laid out.
                if (BarUtils.getStatusBarHeight() > SizeUtils.dp2px(20.0f)) {
                    ViewGroup.LayoutParams layoutParams = getTitleBarView().getLayoutParams();
                    layoutParams.height = BarUtils.getStatusBarHeight();
                    getTitleBarView().setLayoutParams(layoutParams);
                }
                BarUtils.setStatusBarColor(getTitleBarView(), getTitleBarColor());
            }
        }
    }

    public final void applyStatusBar() {
        if (isStatusBarEnabled()) {
            StatusBarUtils.setStatusBarLightMode(getActivity().getWindow(), isStatusBarLightMode());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here, once the activity exists, because both calls use getActivity.
        adjustTitleBar();
        applyStatusBar();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.hostActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GLog.trackFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        GLog.endFragmentPage(this);
        OkHttpClientInstance.cancelByTag(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        stopRefresh();
        OperateHttp.cancel(this);
        // Removal runs before super.onDestroyView while getView still returns the view; below API
        // 16 the older method name is used, because the newer one does not exist there.
        if (!globalLayoutListeners.isEmpty()) {
            for (ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener : globalLayoutListeners) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    getView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
                } else {
                    getView().getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
                }
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.hostActivity = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        GLog.pauseFragmentPage(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        GLog.startFragmentPage(this);
    }

    public boolean isLazyLoadEnabled() {
        return false;
    }

    public View getTitleBarView() {
        return null;
    }

    public int getTitleBarColor() {
        return Color.WHITE;
    }

    public boolean isStatusBarLightMode() {
        return true;
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * Hands a back press that the fragment did not consume on to its activity.
     */
    public void onBaseBackPressed() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
