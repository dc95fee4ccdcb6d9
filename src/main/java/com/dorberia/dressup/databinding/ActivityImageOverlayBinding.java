/*
 * Gives typed access to the camera-overlay layout: a CameraView, a PhotoView overlay, two
 * ImageViews and a FrameLayout container under a ConstraintLayout root. inflate builds the layout
 * and hands its root to bind. bind finds the five children by id and throws, naming the first
 * missing one, before any holder is created.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.otaliastudios.cameraview.CameraView;
import com.dorberia.dressup.R;

public final class ActivityImageOverlayBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageView capturebutton;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final PhotoView overlay;

  @NonNull
  public final ImageView switchImage;

  public ActivityImageOverlayBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CameraView camera, @NonNull ImageView capturebutton,
      @NonNull FrameLayout fragmentContainer, @NonNull PhotoView overlay,
      @NonNull ImageView switchImage) {
    this.rootLayout = rootLayout;
    this.camera = camera;
    this.capturebutton = capturebutton;
    this.fragmentContainer = fragmentContainer;
    this.overlay = overlay;
    this.switchImage = switchImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityImageOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only shapes the root's layout params; addView below
    // attaches and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_image_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageOverlayBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup ends this block early with id holding that view's id. For example, a
    // missing overlay leaves id equal to R.id.overlay for the message.
    missingId: {
      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.capturebutton;
      ImageView capturebutton = ViewBindings.findChildViewById(rootView, id);
      if (capturebutton == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.overlay;
      PhotoView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.switch_image;
      ImageView switchImage = ViewBindings.findChildViewById(rootView, id);
      if (switchImage == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityImageOverlayBinding((ConstraintLayout) rootView, camera, capturebutton,
          fragmentContainer, overlay, switchImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails at once with this exception, so a layout lacking a required view never yields
    // a holder whose fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
