/*
 * Lists the ad network choices with integer ids 0, 1 and 2, which are the values stored as the ad
 * network setting.
 */
package com.dorberia.dressup.util;

public enum AdNetwork {

    STOP_ADS(0),
    DRAVIZA(1),
    ADMOB(2);

    private final int id;

    AdNetwork(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
