/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves
 * (it is published on JitPack only). A small working version of the members the app calls: a
 * navigator that shows the titles in a scrollable row, draws the adapter's indicator over them and
 * follows the ViewPager.
 */
package net.lucode.hackware.magicindicator.abs;

/**
 * What a MagicIndicator holds and drives.
 */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
