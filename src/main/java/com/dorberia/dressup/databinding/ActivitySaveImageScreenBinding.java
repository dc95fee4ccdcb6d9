/*
 * Collects the views of activity_save_image_screen into final fields, so screen code reaches the
 * picture, the four text actions, the native ad frame and the banner without repeated id lookups.
 * inflate builds the tree and hands its root to bind. bind checks the seven children in the order
 * of its steps. It either returns a filled object or throws before any object exists, so a caller
 * never holds one with a missing view.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Binding for activity_save_image_screen, the save screen of non-pro users: the saved picture, the
 * share, gallery, home and make-again buttons, the native ad frame and the banner.
 */
public final class ActivitySaveImageScreenBinding implements ViewBinding {
  /**
   * The tree's root as passed to bind, cast to ConstraintLayout; getRoot returns this same
   * instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CAMediatedBannerView bannerAdView;

  @NonNull
  public final TextView home;

  @NonNull
  public final PhotoView ivImage;

  @NonNull
  public final TextView makeAgain;

  @NonNull
  public final FrameLayout nativeAd;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView showInGallery;

  public ActivitySaveImageScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CAMediatedBannerView bannerAdView, @NonNull TextView home,
      @NonNull PhotoView ivImage, @NonNull TextView makeAgain, @NonNull FrameLayout nativeAd,
      @NonNull TextView share, @NonNull TextView showInGallery) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.home = home;
    this.ivImage = ivImage;
    this.makeAgain = makeAgain;
    this.nativeAd = nativeAd;
    this.share = share;
    this.showInGallery = showInGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveImageScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveImageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the layout's own root. With true, the
    // inflater would return the parent, and bind would then cast and search the parent instead.
    View root = inflater.inflate(R.layout.activity_save_image_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ActivitySaveImageScreenBinding bind(@NonNull View rootView) {
    int id;
    // Steps run top to bottom and stop at the first absent view. If both home and share were
    // missing, id would hold home's id when the block is left, so only home is named.
    missingId: {
      id = R.id.banner_adView;
      CAMediatedBannerView bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.home;
      TextView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.ivImage;
      PhotoView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.make_again;
      TextView makeAgain = ViewBindings.findChildViewById(rootView, id);
      if (makeAgain == null) {
        break missingId;
      }

      id = R.id.native_ad;
      FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.show_in_gallery;
      TextView showInGallery = ViewBindings.findChildViewById(rootView, id);
      if (showInGallery == null) {
        break missingId;
      }

      return new ActivitySaveImageScreenBinding((ConstraintLayout) rootView, bannerAdView, home,
          ivImage, makeAgain, nativeAd, share, showInGallery);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, and that name is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
