/*
 * Single no-argument callback for ad manager initialization; MyApplication implements it.
 */
package com.dorberia.dressup.callbacks;

public interface OnAdManagerInitializeSuccess {
    void onInitialize();
}
