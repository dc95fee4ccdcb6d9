/*
 * Single callback passing a bottom bar item position and tooltip text.
 */
package com.dorberia.dressup.callbacks;

public interface OnBottomBarOptionSelected {
    void itemSelected(int pos,String tooltip);
}
