/*
 * Gives typed access to the nine child views of the image-cropping layout and its ConstraintLayout
 * root. Either inflate overload builds the layout and passes its root to bind. bind looks up each
 * child by id in field order and creates the holder only when all are found. Otherwise it throws,
 * naming the first missing id, so a partly filled holder is never returned.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draviza.mediation.bannerads.CAMediatedBannerView;
import com.dorberia.dressup.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class ActivityImageCroppingBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast rather than looked up by id, and it is what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CAMediatedBannerView bannerAdView;

  @NonNull
  public final CropImageView cropPanel;

  @NonNull
  public final TextView done;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView infoTag;

  @NonNull
  public final Button pickImage;

  @NonNull
  public final LinearLayout ratioListGroup;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the arguments without checking them; bind is the path that ensures each view was found,
   * so a direct caller must supply real views in this exact order.
   */
  public ActivityImageCroppingBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView back, @NonNull CAMediatedBannerView bannerAdView,
      @NonNull CropImageView cropPanel, @NonNull TextView done, @NonNull Guideline guideline,
      @NonNull TextView infoTag, @NonNull Button pickImage, @NonNull LinearLayout ratioListGroup,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.back = back;
    this.bannerAdView = bannerAdView;
    this.cropPanel = cropPanel;
    this.done = done;
    this.guideline = guideline;
    this.infoTag = infoTag;
    this.pickImage = pickImage;
    this.ratioListGroup = ratioListGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityImageCroppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCroppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params for the root and
    // the branch below does any attaching.
    View root = inflater.inflate(R.layout.activity_image_cropping, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCroppingBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the id just tried. Because
    // checks run in field order, a layout missing both done and toolbar reports only done.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_adView;
      CAMediatedBannerView bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.crop_panel;
      CropImageView cropPanel = ViewBindings.findChildViewById(rootView, id);
      if (cropPanel == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.info_tag;
      TextView infoTag = ViewBindings.findChildViewById(rootView, id);
      if (infoTag == null) {
        break missingId;
      }

      id = R.id.pick_image;
      Button pickImage = ViewBindings.findChildViewById(rootView, id);
      if (pickImage == null) {
        break missingId;
      }

      id = R.id.ratio_list_group;
      LinearLayout ratioListGroup = ViewBindings.findChildViewById(rootView, id);
      if (ratioListGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityImageCroppingBinding((ConstraintLayout) rootView, back, bannerAdView,
          cropPanel, done, guideline, infoTag, pickImage, ratioListGroup, toolbar);
    }
    // getResourceName turns the numeric id into a package:id/entry name, so a missing info_tag
    // view is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
