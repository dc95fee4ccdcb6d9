/*
 * Single callback passing the index of the selected tab.
 */
package com.dorberia.dressup.callbacks;

public interface OnTabSelectedListener {
    void selectedTab(int tabIndex);
}
