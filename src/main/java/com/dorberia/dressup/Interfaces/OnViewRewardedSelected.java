/*
 * A no-argument callback fired when a rewarded ad view is selected.
 */
package com.dorberia.dressup.Interfaces;

public interface OnViewRewardedSelected {
    void onViewRewardedSelected();
}
