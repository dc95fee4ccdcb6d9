/*
 * Holds the views of one inflated activity_preview_single_image_view layout: inflate builds the
 * view tree and hands it to bind, which finds the banner, the four text views, the back icon and
 * the photo view by id, and fails on the first one missing.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.dressup.R;
import com.draviza.mediation.bannerads.CAMediatedBannerView;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Binding for activity_preview_single_image_view: one saved picture with its name, path, date and
 * size, the back icon and the banner.
 */
public final class ActivityPreviewSingleImageViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CAMediatedBannerView bannerAdView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView path;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView size;

  public ActivityPreviewSingleImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CAMediatedBannerView bannerAdView, @NonNull TextView date, @NonNull ImageView icBack,
      @NonNull TextView name, @NonNull TextView path, @NonNull PhotoView photoView,
      @NonNull TextView size) {
    // @NonNull here is an annotation only; the constructor stores each argument without checking
    // it.
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.date = date;
    this.icBack = icBack;
    this.name = name;
    this.path = path;
    this.photoView = photoView;
    this.size = size;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewSingleImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's own layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewSingleImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; addView below does the attaching, and needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_preview_single_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ActivityPreviewSingleImageViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order starting from the banner, and id is updated before each one, so
    // the exception names the first absent view; e.g. a layout missing both date and size reports
    // date.
    missingId: {
      id = R.id.banner_adView;
      CAMediatedBannerView bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.path;
      TextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
      // another type.
      return new ActivityPreviewSingleImageViewBinding((ConstraintLayout) rootView, bannerAdView,
          date, icBack, name, path, photoView, size);
    }
    // Resolves the id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
