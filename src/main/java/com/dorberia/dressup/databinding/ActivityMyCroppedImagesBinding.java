/*
 * Holds the views of one inflated activity_my_cropped_images layout: inflate creates the view
 * tree, optionally adds it to a parent, and passes it to bind, which looks up each required child
 * by id and builds the binding only if all are found.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.dressup.R;

/**
 * Binding for activity_my_cropped_images: the list of saved crops, its empty-state image and the
 * back icon.
 */
public final class ActivityMyCroppedImagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView myCroppedRv;

  @NonNull
  public final ImageView noImage;

  public ActivityMyCroppedImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull RecyclerView myCroppedRv, @NonNull ImageView noImage) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.myCroppedRv = myCroppedRv;
    this.noImage = noImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCroppedImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCroppedImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only supplies layout params; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_my_cropped_images, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ActivityMyCroppedImagesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was not
    // found; lookups run in order back_btn, my_cropped_rv, no_image.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.my_cropped_rv;
      RecyclerView myCroppedRv = ViewBindings.findChildViewById(rootView, id);
      if (myCroppedRv == null) {
        break missingId;
      }

      id = R.id.no_image;
      ImageView noImage = ViewBindings.findChildViewById(rootView, id);
      if (noImage == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityMyCroppedImagesBinding((ConstraintLayout) rootView, backBtn, myCroppedRv,
          noImage);
    }
    // getResourceName turns the id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
