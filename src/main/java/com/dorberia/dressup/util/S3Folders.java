/*
 * Maps each content category to its folder name, which getFolders returns exactly as written,
 * capitals included.
 */
package com.dorberia.dressup.util;

public enum S3Folders {
    TEMPLATES("templates"),
    DRESSES("dresses"),
    OUTLOOKS("outlooks"),
    ACCESSORIES("Accessories"),
    FACIAL_HAIR("FacialHairs"),
    PHOTO_SHOOT("Photoshoot");

    private final String folders;

    S3Folders(String folders) {
        this.folders = folders;
    }

    public String getFolders() {
        return folders;
    }
}
