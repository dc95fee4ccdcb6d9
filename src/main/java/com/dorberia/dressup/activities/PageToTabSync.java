/*
 * Forwards ViewPager2 page changes to a TabLayout: when a page becomes selected, the tab at the
 * same index is selected too.
 */
package com.dorberia.dressup.activities;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class PageToTabSync extends ViewPager2.OnPageChangeCallback {
    public final TabLayout layout;

    public PageToTabSync(TabLayout tabLayout) {
        this.layout = tabLayout;
    }

    @Override
    public void onPageSelected(int position) {
        layout.selectTab(layout.getTabAt(position));
    }
}
