/*
 * Binds a pay-order pager adapter and its fragment list to a ViewPager, then picks the starting
 * page from the adapter's type.
 */
package com.mellenia.mirbox.common.binding.viewpager;

import androidx.databinding.BindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mellenia.mirbox.mir.mirpay.PayOrderListPagerAdapter;

import java.util.List;

public class ViewPagerBindingAdapter {

    @BindingAdapter({"gamePagerAdapter", "fragmentList"})
    public static void bindPagerFragments(ViewPager viewPager, PayOrderListPagerAdapter payOrderListPagerAdapter, List<Fragment> list) {
        // The adapter is installed only once, and later bindings keep the one already set.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(payOrderListPagerAdapter);
        }

        if (list == null) {
            return;
        }
        else {
            viewPager.setOffscreenPageLimit(list.size());

            ((PayOrderListPagerAdapter) viewPager.getAdapter()).setFragments(list);
            viewPager.getAdapter().notifyDataSetChanged();

            // Type 1 starts on the second page and any other type starts on the first; the type is
            // read from the passed adapter.
            if (payOrderListPagerAdapter.getType() == 1) {
                viewPager.setCurrentItem(1);
            }
            else {
                viewPager.setCurrentItem(0);
            }
        }
    }

}
