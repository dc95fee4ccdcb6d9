/*
 * Binds sample_sticker_item_layout. inflate turns the layout into a view tree and passes its root
 * to bind, which looks up the one required image view and wraps it with the root in a holder whose
 * fields are final. Callers should go through inflate or bind rather than the constructor, because
 * only bind checks that the image view exists.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.dressup.R;

public final class SampleStickerItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView stickerImage;

  public SampleStickerItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView stickerImage) {
    this.rootView = rootView;
    this.stickerImage = stickerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleStickerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleStickerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done by hand afterwards, so the
    // returned view is always the layout's own root, which bind expects. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.sample_sticker_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleStickerItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    missingId: {
      // A null result means this tree lacks the id. The break skips the return and falls through
      // to the throw, whose message reads like "Missing required view with ID:
      // com.dorberia.dressup:id/sticker_image".
      ImageView stickerImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sticker_image);
      if (stickerImage == null) {
        id = R.id.sticker_image;
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new SampleStickerItemLayoutBinding((ConstraintLayout) rootView, stickerImage);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
