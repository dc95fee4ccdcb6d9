/*
 * Callbacks reporting an operation's success flag and message, or a filter bitmap path.
 */
package com.dorberia.dressup.callbacks;

public interface OnVideoActionPerformed {
    void operationResponse(boolean isSuccess, String message);

    void onTestFilter(String filter_bitmap_path);
}
