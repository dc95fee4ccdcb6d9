/*
 * Pairs a sticker with its name and a drawable taken from it at construction, with getters to
 * reach each.
 */
package com.dorberia.dressup.models;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;

public class DragDropModel {
    public Sticker sticker;
    public String name;
    public Drawable img;

    public DragDropModel(Sticker sticker, Context context) {

        this.sticker = sticker;
        name = sticker.getStickerName();
        // Only a DrawableSticker gets an image here; for a TextSticker or any other type, img
        // stays null until setImg is called.
        if (sticker instanceof DrawableSticker) {
            img = sticker.getDrawable();
        } else if (sticker instanceof TextSticker) {

        }

    }

    public Drawable getImg() {
        return img;
    }

    public void setImg(Drawable img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public Sticker getSticker() {
        return sticker;
    }

}
