/*
 * Single no-argument callback fired when the rewarded-view option is chosen.
 */
package com.dorberia.dressup.callbacks;

public interface OnViewRewardedSelected {
    void onViewRewardedSelected();
}
