/*
 * A frame container that switches between full-size state screens (loading, several error kinds
 * and no data), each one a layout resource keyed by a ViewType code. init reads the seven layout
 * ids from XML attributes and falls back to library layouts. showView inflates a screen the first
 * time it is needed, caches it, wires its button1 to button3 ids to the stored listeners and fills
 * text1. showOnly walks the configured layouts, showing the requested one and hiding the rest.
 */
package com.quararex.mcommon.xwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quararex.mcommon.R;

/**
 * 加载、错误页面动态布局容器控件
 * 布局中可用ID:
 * <ul>
 * <li> android.R.id.text1, TextView;
 * <li> android.R.id.button1, Button;
 * <li> android.R.id.button2, Button;
 * <li> android.R.id.button3, Button;
 * </ul>
 */
public class LoadingLayout extends FrameLayout {
    // 布局类型标识
    public enum ViewType {
        Loading(0),
        DefaultException(1),
        NetworkException(2),
        ServerException(3),
        NoNetwork(4),
        Timeout(5),
        NoData(6),;

        /**
         * Each code is the key in both layoutIds and views, so the seven codes must stay distinct.
         * They run from 0 to 6.
         */
        public final int code;

        ViewType(int v) {
            code = v;
        }


    }

    /**
     * SparseIntArray.get returns 0 for a missing key, and showView treats that 0 as "no layout
     * set".
     */
    public SparseIntArray layoutIds = new SparseIntArray(6);
    /**
     * Holds each screen once it has been inflated, keyed by code. This class only adds entries, so
     * each screen is inflated at most once and then reused.
     */
    public SparseArray<View> views = new SparseArray<View>(6);
    public LayoutInflater inflater;
    public String tipsText;

    /**
     * A button gets a click handler only if its listener is non-null when its screen is first
     * inflated. After that, the handler reads the field at click time, so a later non-null
     * replacement still takes effect.
     */
    public OnClickListener button1Listener;
    public OnClickListener button2Listener;
    public OnClickListener button3Listener;

    public LoadingLayout(Context context) {
        super(context);
        init(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    public final void init(Context context, AttributeSet attrs) {
        // In the layout editor this returns early, leaving inflater null and no layout ids set.
        if (isInEditMode()) {
            return;
        }

        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With no attrs, as with the one-argument constructor, no layout ids are registered here.
        // showView then throws until setLayoutId is called for that type.
        if (attrs != null) {
            // The theme attribute mcLoadingLayoutStyle is passed as the default style, so a theme
            // can supply these layout ids. An attribute set directly on the view still takes
            // precedence.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingLayout, R.attr.mcLoadingLayoutStyle, 0);
            if (a != null) {
                setLayoutId(ViewType.Loading, a.getResourceId(R.styleable.LoadingLayout_loadingView, R.layout.mc__loading));
                setLayoutId(ViewType.DefaultException, a.getResourceId(R.styleable.LoadingLayout_defaultExceptionView, R.layout.mc__loading_default_exception));
                setLayoutId(ViewType.NetworkException, a.getResourceId(R.styleable.LoadingLayout_networkExceptionView, R.layout.mc__loading_default_network_exception));
                setLayoutId(ViewType.ServerException, a.getResourceId(R.styleable.LoadingLayout_serverExceptionView, R.layout.mc__loading_server_exception));
                setLayoutId(ViewType.NoNetwork, a.getResourceId(R.styleable.LoadingLayout_noNetworkView, R.layout.mc__loading_no_network));
                setLayoutId(ViewType.Timeout, a.getResourceId(R.styleable.LoadingLayout_timeoutView, R.layout.mc__loading_timeout));
                setLayoutId(ViewType.NoData, a.getResourceId(R.styleable.LoadingLayout_noDataView, R.layout.mc__loading_no_data));
                a.recycle();
            }
        }
    }

    /**
     * Changing the id after a screen has been shown has no effect on that screen, because showView
     * reuses the cached view.
     */
    public void setLayoutId(ViewType type, int id) {
        layoutIds.put(type.code, id);
    }

    /**
     * 显示唯一视图
     */
    public void showOnly(ViewType view) {
        // The loop iterates registered layout ids, not inflated views. Hiding a type that was
        // never inflated is a no-op through hideView's null check. For example, with codes 0 to 6
        // registered, showOnly(NoData) hides codes 0 to 5 and shows 6. If the requested type has
        // no layout id, everything is hidden and nothing is shown.
        for (int i = 0, size = layoutIds.size(); i < size; i++) {
            int vid = layoutIds.keyAt(i);
            if (vid == view.code) {
                showView(view);
            } else {
                hideView(vid);
            }
        }
    }

    /**
     * 显示读取中画面
     */
    public void showLoading() {
        showOnly(ViewType.Loading);
    }

    /**
     * 隐藏读取中画面
     */
    public void hideLoading() {
        // Only the loading screen is hidden, and any other visible screen stays as it is.
        hideView(ViewType.Loading.code);
    }

    /**
     * 显示无数据画面
     */
    public void showNoData() {
        showOnly(ViewType.NoData);
    }

    /**
     * 隐藏所有画面
     */
    public void hideAll() {
        // Iterates views, so it touches only screens that have already been inflated.
        for (int i = 0, size = views.size(); i < size; i++) {
            hideView(views.keyAt(i));
        }
    }

    /**
     * 设置按钮1点击监听器
     */
    public void setButton1ClickListener(OnClickListener listener) {
        button1Listener = listener;
    }

    /**
     * 设置按钮2点击监听器
     */
    public void setButton2ClickListener(OnClickListener listener) {
        button2Listener = listener;
    }

    /**
     * 设置按钮3点击监听器
     */
    public void setButton3ClickListener(OnClickListener listener) {
        button3Listener = listener;
    }

    public void setTipsText(String text) {
    }

    /**
     * GONE removes the screen from layout, and the cached view is kept for the next showView.
     */
    public final void hideView(int key) {
        View view = views.get(key);
        if (view == null) {
            return;
        }
        view.setVisibility(View.GONE);
    }

    public void applyTipsText(View view) {
        View v1 = view.findViewById(android.R.id.text1);
        // text1 is filled only when tipsText is non-null and non-empty, and the view with that id
        // is cast to TextView. This runs only on first inflation, so later tipsText changes do not
        // reach a screen that is already built.
        if (v1 != null && tipsText != null && !tipsText.equals("")) {
            ((TextView) v1).setText(tipsText);
        }
    }

    public final void showView(ViewType view) {
        int layoutId = layoutIds.get(view.code);
        // The check catches both unset types (the 0 default) and any non-positive id, before any
        // inflation is attempted.
        if (layoutId <= 0) {
            throw new IllegalStateException("layout is not set for " + view);
        }
        View newView = views.get(view.code);
        if (newView == null) { // lazy inflate
            // Inflating with a null root drops the layout's own root LayoutParams. That is why
            // addView supplies explicit MATCH_PARENT params centred in the frame.
            newView = inflater.inflate(layoutId, null);
            views.put(view.code, newView);
            addView(newView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

            bindButtonListeners(newView);
            applyTipsText(newView);
        }
        newView.setVisibility(View.VISIBLE);
        // bringToFront puts this screen at the top of the child order, so it draws over any
        // sibling screen that is still visible, such as after showView is called without showOnly.
        newView.bringToFront();
    }

    public final void bindButtonListeners(View container) {
        View btn1 = container.findViewById(android.R.id.button1);
        if (btn1 != null && button1Listener != null) {
            btn1.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // The listener is read through the static getter at click time, not captured
                    // when the handler is created.
                    getButton1ClickListener(LoadingLayout.this).onClick(v);
                }
            });
        }

        View btn2 = container.findViewById(android.R.id.button2);
        if (btn2 != null && button2Listener != null) {
            btn2.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    getButton2ClickListener(LoadingLayout.this).onClick(v);
                }
            });
        }

        View btn3 = container.findViewById(android.R.id.button3);
        if (btn3 != null && button3Listener != null) {
            btn3.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    getButton3ClickListener(LoadingLayout.this).onClick(v);
                }
            });
        }
    }

    /**
     * These static accessors return the current field of the given layout. The anonymous button
     * handlers use them.
     */
    public static OnClickListener getButton1ClickListener(LoadingLayout layout) {
        return layout.button1Listener;
    }

    public static OnClickListener getButton2ClickListener(LoadingLayout layout) {
        return layout.button2Listener;
    }

    public static OnClickListener getButton3ClickListener(LoadingLayout layout) {
        return layout.button3Listener;
    }
}
