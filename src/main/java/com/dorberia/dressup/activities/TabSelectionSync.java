/*
 * Moves a ViewPager2 to the index of whichever tab is selected and keeps one page alive on each
 * side of it; unselect and reselect events are ignored.
 */
package com.dorberia.dressup.activities;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionSync implements TabLayout.OnTabSelectedListener {
    public final ViewPager2 pager;

    public TabSelectionSync(ViewPager2 viewPager2) {
        this.pager = viewPager2;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        pager.setCurrentItem(tab.getPosition());
        pager.setOffscreenPageLimit(1);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
