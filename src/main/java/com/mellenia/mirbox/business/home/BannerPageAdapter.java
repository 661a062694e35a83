/*
 * Inflates one data-bound page per list item, binding the item under variableId into layoutId.
 * context, items, layoutId and variableId must be set before the ViewPager queries the adapter,
 * and the container must be a ViewPager.
 */
package com.mellenia.mirbox.business.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class BannerPageAdapter<T> extends PagerAdapter {
    public Context context;
    public ObservableList<T> items;
    public int layoutId;
    public int variableId;

    @Override
    public void destroyItem(ViewGroup container,
                            int position, Object object) {
        // 删除页卡
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated unattached and then added at index 0 by hand. Its root view is
        // returned as the page key, which isViewFromObject compares by identity and destroyItem
        // removes.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, container, false);
        binding.setVariable(variableId, items.get(position));
        // 这个方法用来实例化页卡  
        ((ViewPager) container).addView(binding.getRoot(), 0);

        return binding.getRoot();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (object);
    }

    /**
     * POSITION_NONE for every page makes notifyDataSetChanged destroy and recreate all pages, so
     * list changes always reach the views.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
