/*
 * Binds the image_slider_layout_item layout: a card, a guideline, an image view and an embedded
 * native-ad section whose views are wrapped in a nested SampleNativeItemBinding. Instances come
 * from inflate or bind. bind builds one only after every required view here is found and the
 * nested bind has returned.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorberia.dressup.R;

public final class ImageSliderLayoutItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cvSlider;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView ivAutoImageSlider;

  /**
   * Unlike the other fields, this is a binding object and not a view; its root is the view found
   * under native_adView.
   */
  @NonNull
  public final SampleNativeItemBinding nativeAdView;

  public ImageSliderLayoutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvSlider, @NonNull Guideline guideline6,
      @NonNull ImageView ivAutoImageSlider, @NonNull SampleNativeItemBinding nativeAdView) {
    this.rootView = rootView;
    this.cvSlider = cvSlider;
    this.guideline6 = guideline6;
    this.ivAutoImageSlider = ivAutoImageSlider;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSliderLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSliderLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params for it; attaching is left to the
    // addView call under the flag.
    View root = inflater.inflate(R.layout.image_slider_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSliderLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first absent view of cv_slider,
    // guideline6, iv_auto_image_slider and native_adView, checked in that order.
    missingId: {
      id = R.id.cv_slider;
      CardView cvSlider = ViewBindings.findChildViewById(rootView, id);
      if (cvSlider == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.iv_auto_image_slider;
      ImageView ivAutoImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoImageSlider == null) {
        break missingId;
      }

      id = R.id.native_adView;
      // Held as a plain View because here only its presence is checked; its children are bound in
      // the next step.
      View nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }
      // SampleNativeItemBinding.bind runs on this subtree, and anything it throws propagates out
      // of this method rather than taking the break path below.
      SampleNativeItemBinding binding_nativeAdView = SampleNativeItemBinding.bind(nativeAdView);

      return new ImageSliderLayoutItemBinding((ConstraintLayout) rootView, cvSlider, guideline6,
          ivAutoImageSlider, binding_nativeAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
