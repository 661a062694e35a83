/*
 * Base type for the main screen binding. It holds the four MainTabView tabs, the tab container,
 * content frame and tab host, plus the bindable viewModel that a subclass fills in through
 * setViewModel. The constructor only stores the views it is handed and passes the observed-field
 * count on to ViewDataBinding.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.mir.main.MainViewModel;
import com.mellenia.mirbox.ui.MainTabView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @Bindable
    public MainViewModel viewModel;
    @NonNull
    public final MainTabView discoverTab;
    @NonNull
    public final MainTabView homeTab;
    @NonNull
    public final MainTabView rankingTab;
    @NonNull
    public final MainTabView meTab;
    @NonNull
    public final RelativeLayout tabContainer;
    @NonNull
    public final FrameLayout tabContent;
    @NonNull
    public final LinearLayout tabHost;

    /**
     * _localFieldCount tells ViewDataBinding how many observed objects the subclass registers;
     * ActivityMainBindingImpl passes 5.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, MainTabView discoverTab, MainTabView homeTab, MainTabView rankingTab, MainTabView meTab, RelativeLayout tabContainer, FrameLayout tabContent, LinearLayout tabHost) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discoverTab = discoverTab;
        this.homeTab = homeTab;
        this.rankingTab = rankingTab;
        this.meTab = meTab;
        this.tabContainer = tabContainer;
        this.tabContent = tabContent;
        this.tabHost = tabHost;
    }
    public abstract void setViewModel(@Nullable com.mellenia.mirbox.mir.main.MainViewModel viewModel);
}
