package com.dorberia.dressup.models;

/**
 * One cell of an editor's bottom option bar: its label and the drawable id of its icon.
 */
public class BottomBar {
    private final String text;
    private final int image;

    public BottomBar(String text, int image) {
        this.text = text;
        this.image = image;
    }

    public String getText() {
        return text;
    }

    public int getImage() {
        return image;
    }
}
