/*
 * Declares the views of a country-code picker layout (a pinned-header list, a side bar and a title
 * bar) plus the SelectCountryCode variable that subclasses bind.
 */
package com.mellenia.mirbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellenia.mirbox.business.login.SelectCountryCode;
import com.mellenia.mirbox.ui.common.pinnedheaderlistview.PinnedHeaderListView;
import com.mellenia.mirbox.ui.common.widget.TitleBar;
import com.mellenia.mirbox.ui.common.widget.WaveSideBar;

public abstract class FragmentSelectCountryCodeBinding extends ViewDataBinding {
    @NonNull
    public final com.mellenia.mirbox.ui.common.pinnedheaderlistview.PinnedHeaderListView listView;
    @NonNull
    public final com.mellenia.mirbox.ui.common.widget.TitleBar titleBar;
    @NonNull
    public final com.mellenia.mirbox.ui.common.widget.WaveSideBar sideBar;
    /**
     * Holds the value last passed to setCountryCode, or null.
     */
    @Bindable
    public SelectCountryCode mCountryCode;
    /**
     * Stores the three views in the order listView, titleBar, sideBar; the superclass receives the
     * root and the count of observed local fields.
     */
    public FragmentSelectCountryCodeBinding(Object bindingComponent, View root, int localFieldCount
        , PinnedHeaderListView listView, TitleBar titleBar, WaveSideBar sideBar) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
        this.titleBar = titleBar;
        this.sideBar = sideBar;
    }
    public abstract void setCountryCode(@Nullable SelectCountryCode CountryCode);
}
