/*
 * Binds chosse_image_fragment by collecting its five required child views under the
 * ConstraintLayout root. inflate inflates the layout and hands the root to bind. bind finds the
 * five children by id in order and either constructs the object with all of them or throws before
 * constructing anything.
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
import com.draviza.mediation.bannerads.CAMediatedBannerView;

/**
 * Binding for chosse_image_fragment, the image source chooser: camera, gallery and my crops, the
 * close icon and the banner.
 */
public final class ChosseImageFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed CAMediatedBannerView, so a view with id banner_ad of any other type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final CAMediatedBannerView bannerAd;

  @NonNull
  public final ImageView crossIconIv;

  @NonNull
  public final ImageView icCamera;

  @NonNull
  public final ImageView icGallery;

  @NonNull
  public final ImageView myCrop;

  public ChosseImageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CAMediatedBannerView bannerAd, @NonNull ImageView crossIconIv,
      @NonNull ImageView icCamera, @NonNull ImageView icGallery, @NonNull ImageView myCrop) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.crossIconIv = crossIconIv;
    this.icCamera = icCamera;
    this.icGallery = icGallery;
    this.myCrop = myCrop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChosseImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's own layout attributes are not applied until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChosseImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only lets the inflater create matching layout params. The attach
    // itself happens below, so the result stays the layout root.
    View root = inflater.inflate(R.layout.chosse_image_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ChosseImageFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of the steps decides which id is reported when several are missing: banner_ad is
      // checked first and my_crop last.
      id = R.id.banner_ad;
      CAMediatedBannerView bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.cross_icon_iv;
      ImageView crossIconIv = ViewBindings.findChildViewById(rootView, id);
      if (crossIconIv == null) {
        break missingId;
      }

      id = R.id.ic_camera;
      ImageView icCamera = ViewBindings.findChildViewById(rootView, id);
      if (icCamera == null) {
        break missingId;
      }

      id = R.id.ic_gallery;
      ImageView icGallery = ViewBindings.findChildViewById(rootView, id);
      if (icGallery == null) {
        break missingId;
      }

      id = R.id.my_crop;
      ImageView myCrop = ViewBindings.findChildViewById(rootView, id);
      if (myCrop == null) {
        break missingId;
      }

      return new ChosseImageFragmentBinding((ConstraintLayout) rootView, bannerAd, crossIconIv,
          icCamera, icGallery, myCrop);
    }
    // The message is the fixed prefix followed by the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
