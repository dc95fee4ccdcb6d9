/*
 * Single callback passing a boolean crop flag when saving.
 */
package com.dorberia.dressup.callbacks;

public interface SaveToCropCallBack {

    void saveToCrop(boolean crop);

}
