/*
 * Holds the observable state of a search header: icon, title, current query, a clear-button flag,
 * and back, search and text callbacks. setQuery derives the clear flag from the query, so the two
 * change together whenever the query goes through it.
 */
package com.mellenia.mirbox.business.common;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.mellenia.mirbox.common.binding.IOnClickWithString;
import com.mellenia.mirbox.common.binding.OnClickCallback;
import com.quararex.mcommon.util.StringUtil;

public class SearchTitle extends BaseObservable {
    public int iconResId;

    public String title;

    public boolean clearVisible;

    public String query;

    public IOnClickWithString textCallback;

    public OnClickCallback backCallback;
    public OnClickCallback searchCallback;

    /**
     * A non-null query equal to the current one returns without notifying. Null never counts as a
     * repeat, so setting null twice notifies twice. The clear flag is set before the query is
     * stored: "abc" shows the clear button and "" hides it.
     */
    public void setQuery(String query) {
        if (query != null && query.equals(this.query)) {
            return;
        }

        if (StringUtil.isEmpty(query)) {
            setClearVisible(false);
        } else {
            setClearVisible(true);
        }

        this.query = query;
        notifyPropertyChanged(138);
    }

    public OnClickCallback getSearchCallback() {
        return searchCallback;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public int getIconResId() {
        return iconResId;
    }

    @Bindable
    public String getQuery() {
        return query;
    }

    public IOnClickWithString getTextCallback() {
        return textCallback;
    }

    @Bindable
    public boolean isClearVisible() {
        return clearVisible;
    }

    public OnClickCallback getBackCallback() {
        return backCallback;
    }

    public void setClearVisible(boolean clearVisible) {
        this.clearVisible = clearVisible;
        notifyPropertyChanged(116);
    }
}
