/*
 * Binds the fragment_overlay_image_confirmation layout to two ImageViews, a PhotoView from the
 * photoview library and the ConstraintLayout root. inflate inflates the layout without attaching
 * it, adds it to parent when asked, and hands the root to bind. bind looks up cross, display_image
 * and next in that order; the instance is built only if all three exist, otherwise the first
 * missing id is named in a NullPointerException.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.dorberia.dressup.R;

public final class FragmentOverlayImageConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final PhotoView displayImage;

  @NonNull
  public final ImageView next;

  /**
   * No validation happens here; views passed in directly are stored unchecked.
   */
  public FragmentOverlayImageConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cross, @NonNull PhotoView displayImage, @NonNull ImageView next) {
    this.rootView = rootView;
    this.cross = cross;
    this.displayImage = displayImage;
    this.next = next;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverlayImageConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverlayImageConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here keeps the returned view as the confirmation layout's root, which bind
    // casts; parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_overlay_image_confirmation, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent when attachToParent is true, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverlayImageConfirmationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.display_image;
      // display_image must be a PhotoView; a plain ImageView under that id fails here with
      // ClassCastException instead of returning null.
      PhotoView displayImage = ViewBindings.findChildViewById(rootView, id);
      // With display_image and next both missing, cross was already found, so id holds
      // R.id.display_image at this break and display_image is reported.
      if (displayImage == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentOverlayImageConfirmationBinding((ConstraintLayout) rootView, cross,
          displayImage, next);
    }
    // getResourceName supplies the package:type/entry name of whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
