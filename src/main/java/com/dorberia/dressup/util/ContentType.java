package com.dorberia.dressup.util;

/**
 * Which items of the metadata a list keeps: every item, or only the locked ones the shop sells.
 * Neither type is an item type (0 to 3), so the type comparison never matches them.
 */
public enum ContentType {
    FETCH_ALL(-1),
    SHOP_ONLY(-2);

    private final int type;

    ContentType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
