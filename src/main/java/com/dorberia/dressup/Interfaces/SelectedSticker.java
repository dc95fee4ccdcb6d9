/*
 * A callback that hands over a list of sticker data models in one call.
 */
package com.dorberia.dressup.Interfaces;

import com.dorberia.dressup.models.S3DataModel;

import java.util.List;

public interface SelectedSticker {
    void stickerData(List<S3DataModel> stickerData);
}
