/*
 * Binds the views of the preview_images_screen layout to typed final fields so callers can reach
 * them without their own lookups. Both inflate overloads inflate the layout and then hand the root
 * to bind, and a caller can also pass an already inflated root straight to bind. bind looks up
 * each required child by id in a fixed order. It either returns a fully filled binding or throws
 * an exception naming the first id it could not find, so a returned binding never holds a null
 * field.
 */
package com.dorberia.dressup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draviza.mediation.bannerads.CAMediatedBannerView;
import com.dorberia.dressup.R;

public final class PreviewImagesScreenBinding implements ViewBinding {
  /**
   * Root of the layout, typed as RelativeLayout by the cast in bind; imageContainer refers to this
   * same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CAMediatedBannerView bannerAdView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView noImage;

  @NonNull
  public final TextView preview;

  @NonNull
  public final RecyclerView rcImages;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView title;

  /**
   * Stores the views exactly as given without checking them; only bind guarantees that each one
   * was actually found in the layout.
   */
  public PreviewImagesScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull CAMediatedBannerView bannerAdView, @NonNull ImageView icBack,
      @NonNull RelativeLayout imageContainer, @NonNull ImageView noImage,
      @NonNull TextView preview, @NonNull RecyclerView rcImages,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.icBack = icBack;
    this.imageContainer = imageContainer;
    this.noImage = noImage;
    this.preview = preview;
    this.rcImages = rcImages;
    this.relativeLayout = relativeLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to the constructor, already typed as RelativeLayout so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static PreviewImagesScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewImagesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply, and attachment stays false here so the
    // inflater returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.preview_images_screen, parent, false);
    if (attachToParent) {
      // Callers must supply a non-null parent whenever attachToParent is true, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewImagesScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each step sets id before its lookup, so after any break id still holds the id that failed,
    // and the code after the block reports it.
    missingId: {
      id = R.id.banner_adView;
      CAMediatedBannerView bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      // The root is cast here instead of searched for, so imageContainer and rootView are the same
      // RelativeLayout; a root of any other type fails with ClassCastException before the
      // remaining lookups run.
      RelativeLayout imageContainer = (RelativeLayout) rootView;

      id = R.id.no_image;
      ImageView noImage = ViewBindings.findChildViewById(rootView, id);
      if (noImage == null) {
        break missingId;
      }

      id = R.id.preview;
      TextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.rc_Images;
      RecyclerView rcImages = ViewBindings.findChildViewById(rootView, id);
      if (rcImages == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is cast again to fill the
      // typed rootView field.
      return new PreviewImagesScreenBinding((RelativeLayout) rootView, bannerAdView, icBack,
          imageContainer, noImage, preview, rcImages, relativeLayout, title);
    }
    // Converts the failing numeric id into its full resource name so the message names the layout
    // id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
