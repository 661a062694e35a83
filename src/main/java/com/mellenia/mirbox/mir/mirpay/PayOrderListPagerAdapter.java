/*
 * Feeds a ViewPager from a replaceable list of fragments, and a null list counts as empty. It uses
 * FragmentStatePagerAdapter, so pages that go off screen can have their state saved and their
 * fragments released. getItemPosition always returns POSITION_NONE, so after notifyDataSetChanged
 * the pager rebuilds every page rather than keeping existing ones.
 */
package com.mellenia.mirbox.mir.mirpay;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PayOrderListPagerAdapter extends FragmentStatePagerAdapter {
    public int type;

    /**
     * Does not notify the pager; callers must call notifyDataSetChanged after replacing the list.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public List<Fragment> fragments = new ArrayList<>();

    public PayOrderListPagerAdapter(FragmentManager fm, int type) {
        super(fm);
        this.type = type;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // position must lie within the list, since get throws otherwise.
        return fragments == null ? null : fragments.get(position);
    }

    public int getType() {
        return type;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
