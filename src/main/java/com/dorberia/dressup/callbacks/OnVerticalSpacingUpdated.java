/*
 * Two callbacks passing an integer progress value for line spacing.
 */
package com.dorberia.dressup.callbacks;

public interface OnVerticalSpacingUpdated {
    void onLineSpacingSet(int progress);
    void onLineSpacingCheck(int progress);

}
