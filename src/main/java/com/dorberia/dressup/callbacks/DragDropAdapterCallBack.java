/*
 * Single callback that passes the chosen Sticker object to its listener.
 */
package com.dorberia.dressup.callbacks;

import com.xiaopo.flying.sticker.Sticker;

public interface DragDropAdapterCallBack {

    void selectSticker(Sticker sticker);

}
