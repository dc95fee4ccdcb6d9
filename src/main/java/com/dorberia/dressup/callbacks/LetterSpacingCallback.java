/*
 * Two callbacks that pass an integer progress value for letter spacing.
 */
package com.dorberia.dressup.callbacks;

public interface LetterSpacingCallback {

    void onLetterSpacingSet(int progress);
    void onLetterSpacingCheck(int progress);
}
