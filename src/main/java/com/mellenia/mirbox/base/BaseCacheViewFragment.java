/*
 * Reuses one inflated view across onCreateView calls, holding it behind a SoftReference so the
 * garbage collector may reclaim it under memory pressure, and calls the abstract createView only
 * when no cached view remains.
 */
package com.mellenia.mirbox.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.SoftReference;

public abstract class BaseCacheViewFragment extends BaseFragment {

    public SoftReference<View> cachedView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = cachedView == null ? null : cachedView.get();
        if (view == null) {
            view = createView(inflater, container, savedInstanceState);
            cachedView = new SoftReference<>(view);
        } else {
            // A reused view may still sit in its previous container, and a view can have only one
            // parent, so it is detached first.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    /**
     * 实际的生成视图的方法
     */
    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
