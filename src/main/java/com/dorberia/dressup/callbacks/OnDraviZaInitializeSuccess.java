/*
 * Single no-argument callback fired when DraviZa initialization succeeds.
 */
package com.dorberia.dressup.callbacks;

public interface OnDraviZaInitializeSuccess {
    void onDraviZaInitSuccess();
}
