/*
 * Holds typed references to the views of activity_remove_water_mark: the root, the back button,
 * the banner view, the two text choices and the zoomable PhotoView picture. Callers get one from
 * inflate, which inflates the layout and delegates to bind, or from bind on an existing tree. bind
 * finds each child by id in a fixed order and builds the object only when all five are present;
 * otherwise it throws.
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
 * Binding for activity_remove_water_mark: the picture, the two save choices (yes: with watermark,
 * no: watch a video to save without), the back icon and the banner.
 */
public final class ActivityRemoveWaterMarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final CAMediatedBannerView bannerAdView;

  @NonNull
  public final TextView no;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView yes;

  public ActivityRemoveWaterMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull CAMediatedBannerView bannerAdView, @NonNull TextView no,
      @NonNull PhotoView photoView, @NonNull TextView yes) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bannerAdView = bannerAdView;
    this.no = no;
    this.photoView = photoView;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout root's own layout attributes are not turned into layout
    // params, so the returned root has none until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_remove_water_mark, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ActivityRemoveWaterMarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The lookup is typed by the variable, so a view with this id that is not a
      // CAMediatedBannerView throws ClassCastException here rather than reaching the null check.
      id = R.id.banner_adView;
      CAMediatedBannerView bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new ActivityRemoveWaterMarkBinding((ConstraintLayout) rootView, backBtn, bannerAdView,
          no, photoView, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
