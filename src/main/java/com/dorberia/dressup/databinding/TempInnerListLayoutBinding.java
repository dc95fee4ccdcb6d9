/*
 * Binds temp_inner_list_layout, a ConstraintLayout root with one image view held in
 * innerListImage. inflate builds the tree, and bind checks for that image before wrapping it with
 * the root; a missing image ends in a NullPointerException naming its id.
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

public final class TempInnerListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set once by the constructor. When the holder comes from bind, this is the view bind found
   * under R.id.innerList_image.
   */
  @NonNull
  public final ImageView innerListImage;

  public TempInnerListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView innerListImage) {
    this.rootView = rootView;
    this.innerListImage = innerListImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempInnerListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempInnerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the returned view is the layout root, then added
    // to the parent only on request. Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.temp_inner_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempInnerListLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    missingId: {
      // The id keeps its mixed-case resource name, and the binding reads it exactly as declared.
      ImageView innerListImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.innerList_image);
      if (innerListImage == null) {
        id = R.id.innerList_image;
        break missingId;
      }

      return new TempInnerListLayoutBinding((ConstraintLayout) rootView, innerListImage);
    }

    // Reached only through the break above, when innerList_image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
