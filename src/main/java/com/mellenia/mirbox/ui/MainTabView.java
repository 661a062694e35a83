/*
 * A tab view that inflates view_main_tab with data binding and shows one MainTab. The tab's
 * enabled flag sets its visibility, and its bulge flag sets a negative top margin. The view
 * listens for the tab's property changes only while attached to a window: the listener is added in
 * onAttachedToWindow and in setItem, and removed in onDetachedFromWindow and when the item is
 * replaced. Only the two property ids handled by the listener reapply the layout. Binding alone
 * handles the other properties.
 */
package com.mellenia.mirbox.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.blankj.utilcode.util.SizeUtils;
import com.mellenia.mirbox.R;
import com.mellenia.mirbox.business.MainTab;
import com.mellenia.mirbox.databinding.ViewMainTabBinding;

public class MainTabView extends RelativeLayout {

    public ViewMainTabBinding binding;
    public MainTab item;
    /**
     * There is a single listener instance, made in initBinding. Removing it from an item needs
     * that same object, which is why it is kept in a field.
     */
    public Observable.OnPropertyChangedCallback propertyListener;

    public MainTabView(Context context) {
        super(context);
        // Every constructor calls initBinding, so binding and the listener exist before setItem or
        // any attach.
        initBinding();
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public MainTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MainTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBinding();
    }

    public MainTab getItem() {
        return item;
    }

    public void setItem(MainTab item) {
        if (binding == null) {
            return;
        }
        // Setting an item while attached moves the listener to the new item and applies it.
        final boolean attached = getWindowToken() != null;
        if (attached && this.item != null) {
            this.item.removeOnPropertyChangedCallback(propertyListener);
        }
        this.item = item;
        // The binding gets the item even when detached. Visibility, margin and the listener then
        // wait for onAttachedToWindow.
        binding.setTab(item);
        if (attached && item != null) {
            applyTab(item);
            item.addOnPropertyChangedCallback(propertyListener);
        }
    }

    public final void initBinding() {
        // attachToRoot is true, so the inflated layout becomes this view's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_main_tab, this, true);

        propertyListener = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!(sender instanceof MainTab)) {
                    return;
                }
                final MainTab tab = (MainTab) sender;
                // 影响显示和边距的属性
                switch (propertyId) {
                    case 27:
                    case 112:
                        // Property ids other than the two listed are ignored here.
                        refreshTab(MainTabView.this, tab);
                        break;
                }
            }
        };

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // With no item there is nothing to apply or listen to.
        if (item == null) {
            return;
        }

        applyTab(item);

        // Paired with the removal in onDetachedFromWindow, so the item does not keep calling into
        // a view that is off screen.
        item.addOnPropertyChangedCallback(propertyListener);
    }

    public final void applyTab(MainTab tab) {
        // Example: a tab with isEnable() false becomes GONE and takes no space in the layout.
        setVisibility(tab.isEnable() ? VISIBLE : GONE);
        // The parent's layout params must be MarginLayoutParams, or this cast throws. If
        // tab.isShowBulge() is true, the top margin becomes the negative of SizeUtils.dp2px(12.0F),
        // otherwise 0. The other margins are kept.
        MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
        params.setMargins(params.leftMargin, tab.isShowBulge() ? -SizeUtils.dp2px(12.0F) : 0, params.rightMargin, params.bottomMargin);
        setLayoutParams(params);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (item != null) {
            item.removeOnPropertyChangedCallback(propertyListener);
        }
    }

    /**
     * A static wrapper that calls applyTab on the given view.
     */
    public static void refreshTab(MainTabView view, MainTab tab) {
        view.applyTab(tab);
    }
}
