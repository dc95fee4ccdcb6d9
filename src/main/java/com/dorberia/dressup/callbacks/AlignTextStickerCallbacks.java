/*
 * Callbacks passing a text Layout alignment, an underline selection, or new text.
 */
package com.dorberia.dressup.callbacks;

import android.text.Layout;

public interface AlignTextStickerCallbacks {
  void onAlign(Layout.Alignment alignment);
  void onUnderLineSelected();
  void setText(String text);
}
